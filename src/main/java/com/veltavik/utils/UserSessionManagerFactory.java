package com.veltavik.utils;

import com.veltavik.CircuitApp;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each get() builds a new UserSessionManager. appLifecycleProvider supplies a PreferencesStore
 * despite its name.
 */
public final class UserSessionManagerFactory implements Factory<UserSessionManager> {
  private final Provider<CircuitApp> applicationProvider;

  private final Provider<PreferencesStore> appLifecycleProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogDispatcher> loggerProvider;

  public UserSessionManagerFactory(Provider<CircuitApp> applicationProvider,
      Provider<PreferencesStore> appLifecycleProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogDispatcher> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserSessionManagerFactory create(Provider<CircuitApp> applicationProvider,
      Provider<PreferencesStore> appLifecycleProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogDispatcher> loggerProvider) {
    return new UserSessionManagerFactory(applicationProvider, appLifecycleProvider, coroutineScopeProvider, loggerProvider);
  }

  public static UserSessionManager newInstance(CircuitApp application,
      PreferencesStore appLifecycle, CoroutineScope coroutineScope, LogDispatcher logger) {
    return new UserSessionManager(application, appLifecycle, coroutineScope, logger);
  }

  @Override
  public UserSessionManager get() {
    // Arguments are matched to the constructor purely by position. The coroutine scope comes from
    // coroutineScopeProvider as a CoroutineScope, and all four providers are resolved on every call.
    return newInstance(applicationProvider.get(), appLifecycleProvider.get(), coroutineScopeProvider.get(), loggerProvider.get());
  }
}
