/*
 * Turns the injected PreferencesStore.Factory into the store that
 * TrackingDataSources.Companion.dailyTrackingSource builds from it. Every get() resolves the
 * factory and calls dailyTrackingSource again, so this class keeps no store of its own.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsClientFactory implements Factory<PreferencesStore> {
  private final Provider<PreferencesStore.Factory> clientBuilder;

  public AnalyticsClientFactory(Provider<PreferencesStore.Factory> clientBuilder) {
    this.clientBuilder = clientBuilder;
  }

  public static AnalyticsClientFactory create(
      Provider<PreferencesStore.Factory> clientBuilder) {
    return new AnalyticsClientFactory(clientBuilder);
  }

  public static PreferencesStore provideClient(PreferencesStore.Factory clientBuilder) {
    // A null store from dailyTrackingSource raises NullPointerException here instead of reaching
    // whatever injects this binding.
    return Preconditions.checkNotNullFromProvides(TrackingDataSources.Companion.dailyTrackingSource(clientBuilder));
  }

  @Override
  public PreferencesStore get() {
    return provideClient(clientBuilder.get());
  }
}
