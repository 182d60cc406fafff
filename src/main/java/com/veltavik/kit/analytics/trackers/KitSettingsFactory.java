/*
 * Returns the given AmplitudeUserTracker as a Tracker, after calling TrackingModule.provideTracker
 * (whose result is ignored) and then a null check.
 */
package com.veltavik.kit.analytics.trackers;

import com.veltavik.kit.features.Tracker;

import dagger.internal.Preconditions;

public final class KitSettingsFactory {
  public static Tracker provideKitSettings(AmplitudeUserTracker amplitudeUserTracker) {
    TrackingModule.INSTANCE.provideTracker(amplitudeUserTracker);
    Preconditions.checkNotNull(amplitudeUserTracker, "Cannot return null from a non-@Nullable @Provides method");
    return amplitudeUserTracker;
  }
}
