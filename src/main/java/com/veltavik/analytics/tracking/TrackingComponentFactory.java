/*
 * Adapts the FacebookEventTracker from the provider into a Tracker through
 * AnalyticsModule.INSTANCE.provideTracker on each get(), rejecting a null result with
 * NullPointerException.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.kit.features.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackingComponentFactory implements Factory<Tracker> {
  private final Provider<FacebookEventTracker> tracker;

  /**
   * Instances come from this constructor alone, because the class declares no create helper.
   */
  public TrackingComponentFactory(Provider<FacebookEventTracker> tracker) {
    this.tracker = tracker;
  }

  public static Tracker provideComponent(FacebookEventTracker tracker) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideTracker(tracker));
  }

  @Override
  public Tracker get() {
    return provideComponent(tracker.get());
  }
}
