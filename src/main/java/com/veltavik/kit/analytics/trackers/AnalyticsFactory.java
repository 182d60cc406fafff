/*
 * Builds an AmplitudeTracker from an AmplitudeClient, a String key and the Application, each
 * resolved from its own provider on every get(). A new tracker is constructed per get() call. Any
 * sharing has to come from how the providers themselves are scoped.
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;

/**
 * Dagger factory generating an AmplitudeTracker instance.
 */
public final class AnalyticsFactory implements Factory<AmplitudeTracker> {
  private final Provider<AmplitudeClient> amplitudeProvider;

  /**
   * Provider<String> is matched only by position, so the String resolved here always becomes the
   * tracker's second constructor argument.
   */
  private final Provider<String> keyProvider;

  private final Provider<Application> applicationProvider;

  public AnalyticsFactory(Provider<AmplitudeClient> amplitudeProvider, Provider<String> keyProvider,
      Provider<Application> applicationProvider) {
    this.amplitudeProvider = amplitudeProvider;
    this.keyProvider = keyProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AnalyticsFactory create(Provider<AmplitudeClient> amplitudeProvider,
      Provider<String> keyProvider, Provider<Application> applicationProvider) {
    return new AnalyticsFactory(amplitudeProvider, keyProvider, applicationProvider);
  }

  public static AmplitudeTracker provideAnalytics(AmplitudeClient amplitude, String key, Application application) {
    return new AmplitudeTracker(amplitude, key, application);
  }

  @Override
  public AmplitudeTracker get() {
    return provideAnalytics(amplitudeProvider.get(), keyProvider.get(), applicationProvider.get());
  }
}
