/*
 * Builds a PreferencesStore from the injected PreferencesStore.Factory with
 * TrackingDataSources.Companion.eventThrottleSource. AnalyticsClientFactory passes the same kind
 * of input to dailyTrackingSource, so the chosen source method sets the two stores apart.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryAnalyticsClientFactory implements Factory<PreferencesStore> {
  private final Provider<PreferencesStore.Factory> clientBuilder;

  public SecondaryAnalyticsClientFactory(
      Provider<PreferencesStore.Factory> clientBuilder) {
    this.clientBuilder = clientBuilder;
  }

  public static SecondaryAnalyticsClientFactory create(
      Provider<PreferencesStore.Factory> clientBuilder) {
    return new SecondaryAnalyticsClientFactory(clientBuilder);
  }

  public static PreferencesStore provideClient(PreferencesStore.Factory clientBuilder) {
    // A null result from eventThrottleSource becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TrackingDataSources.Companion.eventThrottleSource(clientBuilder));
  }

  @Override
  public PreferencesStore get() {
    return provideClient(clientBuilder.get());
  }
}
