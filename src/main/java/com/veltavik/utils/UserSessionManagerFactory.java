/*
 * Builds UserSessionManager instances for Dagger from a CircuitApp, a PreferencesStore, a
 * CoroutineScope and a LogDispatcher. The four providers are stored at construction, and create is
 * a static alias for the constructor. newInstance forwards already-resolved values to the
 * UserSessionManager constructor in parameter order.
 */
package com.veltavik.utils;

import com.veltavik.CircuitApp;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each get() builds a new UserSessionManager.
 */
public final class UserSessionManagerFactory implements Factory<UserSessionManager> {
  /**
   * Typed to CircuitApp rather than Application as the other factories here are, so only a
   * CircuitApp binding satisfies it.
   */
  private final Provider<CircuitApp> applicationProvider;

  private final Provider<PreferencesStore> preferencesDataSourceProvider;

  /**
   * The scope given to each UserSessionManager comes from here, and whether managers share it
   * depends on the binding behind this provider.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogDispatcher> loggerProvider;

  public UserSessionManagerFactory(Provider<CircuitApp> applicationProvider,
      Provider<PreferencesStore> preferencesDataSourceProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogDispatcher> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserSessionManagerFactory create(Provider<CircuitApp> applicationProvider,
      Provider<PreferencesStore> preferencesDataSourceProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogDispatcher> loggerProvider) {
    return new UserSessionManagerFactory(applicationProvider, preferencesDataSourceProvider, coroutineScopeProvider, loggerProvider);
  }

  /**
   * Takes resolved values instead of providers, so it can build a manager outside the Dagger graph
   * with any scope passed in.
   */
  public static UserSessionManager newInstance(CircuitApp application,
      PreferencesStore preferencesDataSource, CoroutineScope coroutineScope, LogDispatcher logger) {
    return new UserSessionManager(application, preferencesDataSource, coroutineScope, logger);
  }

  @Override
  public UserSessionManager get() {
    // Arguments are matched to the constructor purely by position. The coroutine scope comes from
    // coroutineScopeProvider as a CoroutineScope, and all four providers are resolved on every call.
    return newInstance(applicationProvider.get(), preferencesDataSourceProvider.get(), coroutineScopeProvider.get(), loggerProvider.get());
  }
}
