/*
 * Assembles a FireFunctions object from the FireFunctionsService, the FirebaseUser, a
 * PreferencesRepository, an AuthManager and a LogDispatcher. get() resolves all five providers at
 * each call, so the FirebaseUser passed in is whichever one that binding returns at that moment. A
 * failure in any provider stops construction. The object comes from a constructor, so unlike the
 * module-backed factories there is no null check.
 */
package com.veltavik.data.functions;

import com.veltavik.auth.AuthManager;
import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.kit.logging.LogDispatcher;
import com.google.firebase.auth.FirebaseUser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireFunctionsFactory implements Factory<FireFunctions> {
  private final Provider<FireFunctionsService> serviceProvider;

  private final Provider<FirebaseUser> userProvider;

  private final Provider<PreferencesRepository> sessionProvider;

  private final Provider<AuthManager> managerProvider;

  private final Provider<LogDispatcher> configProvider;

  public FireFunctionsFactory(Provider<FireFunctionsService> serviceProvider,
      Provider<FirebaseUser> userProvider, Provider<PreferencesRepository> sessionProvider,
      Provider<AuthManager> managerProvider, Provider<LogDispatcher> configProvider) {
    this.serviceProvider = serviceProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FireFunctions get() {
    // Providers are resolved in order: serviceProvider, userProvider, sessionProvider,
    // managerProvider, then configProvider. If an earlier one throws, the later ones are never
    // called.
    return provideFireFunctions(serviceProvider.get(), userProvider.get(), sessionProvider.get(), managerProvider.get(), configProvider.get());
  }

  public static FireFunctionsFactory create(Provider<FireFunctionsService> serviceProvider,
      Provider<FirebaseUser> userProvider, Provider<PreferencesRepository> sessionProvider,
      Provider<AuthManager> managerProvider, Provider<LogDispatcher> configProvider) {
    return new FireFunctionsFactory(serviceProvider, userProvider, sessionProvider, managerProvider, configProvider);
  }

  public static FireFunctions provideFireFunctions(FireFunctionsService service,
      FirebaseUser user, PreferencesRepository session, AuthManager manager,
      LogDispatcher config) {
    return new FireFunctions(service, user, session, manager, config);
  }
}
