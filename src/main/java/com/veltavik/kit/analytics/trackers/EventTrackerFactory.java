/*
 * Exposes the AmplitudeTracker from the provider under the TrackingListener type, returning the
 * same object rather than a wrapper.
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import com.veltavik.kit.analytics.tracking.event.TrackingListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventTrackerFactory implements Factory<TrackingListener> {
  private final Provider<AmplitudeTracker> provider;

  public EventTrackerFactory(Provider<AmplitudeTracker> provider) {
    this.provider = provider;
  }

  public static EventTrackerFactory create(Provider<AmplitudeTracker> provider) {
    return new EventTrackerFactory(provider);
  }

  /**
   * The module call runs first and its result is dropped. The null check follows, and then the
   * input tracker itself is returned as the listener.
   */
  public static TrackingListener provideEventTracker(AmplitudeTracker amplitudeTracker) {
    TrackingModule.INSTANCE.provideEventTracker(amplitudeTracker);
    Preconditions.checkNotNull(amplitudeTracker, "Cannot return null from a non-@Nullable @Provides method");
    return amplitudeTracker;
  }

  @Override
  public TrackingListener get() {
    return provideEventTracker(provider.get());
  }
}
