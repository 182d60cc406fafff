/*
 * Builds a UserUtils from a PreferencesRepository and an AuthManager, taking both from their
 * providers and constructing a new UserUtils on each get().
 */
package com.veltavik.domain.utils;

import com.veltavik.auth.AuthManager;
import com.veltavik.core.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUtilsFactory implements Factory<UserUtils> {
  private final Provider<PreferencesRepository> sessionStoreProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserUtilsFactory(Provider<PreferencesRepository> sessionStoreProvider,
      Provider<AuthManager> authManagerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserUtils get() {
    // The two providers are read in argument order, session store first, and each get() fetches
    // both again.
    return newInstance(sessionStoreProvider.get(), authManagerProvider.get());
  }

  public static UserUtilsFactory create(Provider<PreferencesRepository> sessionStoreProvider,
      Provider<AuthManager> authManagerProvider) {
    return new UserUtilsFactory(sessionStoreProvider, authManagerProvider);
  }

  /**
   * This static path is for callers holding both dependencies. The argument order must match the
   * UserUtils constructor: preferences first, then auth.
   */
  public static UserUtils newInstance(PreferencesRepository sessionStore, AuthManager authManager) {
    return new UserUtils(sessionStore, authManager);
  }
}
