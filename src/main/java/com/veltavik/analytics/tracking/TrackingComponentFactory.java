package com.veltavik.analytics.tracking;

import com.veltavik.kit.features.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no providers, so the no-argument constructor has nothing to store.
 */
public final class TrackingComponentFactory implements Factory<Tracker> {
  public TrackingComponentFactory() {
  }

  public static Tracker provideComponent(FacebookEventTracker tracker) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideTracker(tracker));
  }

  @Override
  public Tracker get() {
    return provideComponent(null);
  }
}
