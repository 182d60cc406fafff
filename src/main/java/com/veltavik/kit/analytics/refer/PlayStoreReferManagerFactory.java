/*
 * Builds a PlayStoreReferManager from a LogDispatcher, resolved on each get(), and from the
 * InstallReferrerClient provider itself. Because the provider is handed over rather than a client,
 * building the manager creates no client; the manager decides when to call get() on it.
 */
package com.veltavik.kit.analytics.refer;

import javax.inject.Provider;

import com.android.installreferrer.api.InstallReferrerClient;

import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;

/**
 * Generate a new instance of [PlayStoreReferManager]
 *
 * The referrer client is passed on as a provider, not as an instance.
 */
public final class PlayStoreReferManagerFactory implements Factory<PlayStoreReferManager> {
  private final Provider<InstallReferrerClient> referrerClientProvider;

  /**
   * Despite its name, this provider yields the LogDispatcher that becomes the manager's second
   * constructor argument.
   */
  private final Provider<LogDispatcher> settingsProvider;

  public PlayStoreReferManagerFactory(Provider<InstallReferrerClient> referrerClientProvider,
      Provider<LogDispatcher> settingsProvider) {
    this.referrerClientProvider = referrerClientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PlayStoreReferManagerFactory create(
      Provider<InstallReferrerClient> referrerClientProvider,
      Provider<LogDispatcher> settingsProvider) {
    return new PlayStoreReferManagerFactory(referrerClientProvider, settingsProvider);
  }

  /**
   * The client arrives as a Provider while the dispatcher arrives as an instance, matching exactly
   * what get() passes in.
   */
  public static PlayStoreReferManager providePlayStoreReferManager(
      Provider<InstallReferrerClient> referrerClientProvider, LogDispatcher logDispatcher) {
    return new PlayStoreReferManager(referrerClientProvider, logDispatcher);
  }

  @Override
  public PlayStoreReferManager get() {
    return providePlayStoreReferManager(referrerClientProvider, settingsProvider.get());
  }
}
