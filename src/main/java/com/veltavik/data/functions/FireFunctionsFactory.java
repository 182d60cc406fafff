package com.veltavik.data.functions;

import com.veltavik.auth.AuthManager;
import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.kit.logging.LogDispatcher;
import com.google.firebase.auth.FirebaseUser;

import h.b.e_2;
import j.a.a;

/**
 * Every get() builds a new FireFunctions with whatever user userProvider returns at that moment.
 * Instances built before a user change were built with the earlier user.
 */
public final class FireFunctionsFactory implements e_2<FireFunctions> {
  private final a<FireFunctionsService> serviceProvider;

  private final a<FirebaseUser> userProvider;

  private final a<PreferencesRepository> sessionProvider;

  private final a<AuthManager> managerProvider;

  private final a<LogDispatcher> configProvider;

  public FireFunctionsFactory(a<FireFunctionsService> serviceProvider,
      a<FirebaseUser> userProvider, a<PreferencesRepository> sessionProvider,
      a<AuthManager> managerProvider, a<LogDispatcher> configProvider) {
    this.serviceProvider = serviceProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FireFunctions get() {
    // All five providers are resolved eagerly here, in argument order. If any provider throws, no
    // FireFunctions is built.
    return provideFireFunctions(serviceProvider.get(), userProvider.get(), sessionProvider.get(), managerProvider.get(), configProvider.get());
  }

  public static FireFunctionsFactory create(a<FireFunctionsService> serviceProvider,
      a<FirebaseUser> userProvider, a<PreferencesRepository> sessionProvider,
      a<AuthManager> managerProvider, a<LogDispatcher> configProvider) {
    return new FireFunctionsFactory(serviceProvider, userProvider, sessionProvider, managerProvider, configProvider);
  }

  public static FireFunctions provideFireFunctions(FireFunctionsService service,
      FirebaseUser user, PreferencesRepository session, AuthManager manager,
      LogDispatcher config) {
    return new FireFunctions(service, user, session, manager, config);
  }
}
