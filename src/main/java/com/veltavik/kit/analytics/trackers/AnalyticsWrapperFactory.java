/*
 * Wraps a FirebaseAnalytics instance, taken from the provider on each get(), in a new
 * FirebaseTracker. get() produces its result through the static provideAnalyticsWrapper.
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

/**
 * Dagger factory generating a [FirebaseTracker] instance
 */
public final class AnalyticsWrapperFactory implements Factory<FirebaseTracker> {
  private final Provider<FirebaseAnalytics> firebaseProvider;

  public AnalyticsWrapperFactory(Provider<FirebaseAnalytics> firebaseProvider) {
    this.firebaseProvider = firebaseProvider;
  }

  public static AnalyticsWrapperFactory create(Provider<FirebaseAnalytics> firebaseProvider) {
    return new AnalyticsWrapperFactory(firebaseProvider);
  }

  /**
   * This method does no null check on its argument: whatever the provider returns goes straight to
   * the FirebaseTracker constructor.
   */
  public static FirebaseTracker provideAnalyticsWrapper(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseTracker(firebaseAnalytics);
  }

  @Override
  public FirebaseTracker get() {
    return provideAnalyticsWrapper(firebaseProvider.get());
  }
}
