/*
 * Wraps the FacebookEventTracker obtained on each get() into a TrackingListener through
 * AnalyticsModule.INSTANCE.provideEventTracker, and checks the result for null.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.kit.analytics.tracking.event.TrackingListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventCategoryFactory implements Factory<TrackingListener> {
  private final Provider<FacebookEventTracker> sender;

  public EventCategoryFactory(Provider<FacebookEventTracker> sender) {
    this.sender = sender;
  }

  public static EventCategoryFactory create(Provider<FacebookEventTracker> sender) {
    return new EventCategoryFactory(sender);
  }

  public static TrackingListener provideCategory(FacebookEventTracker sender) {
    // Throws NullPointerException if provideEventTracker yields null, so consumers of this
    // TrackingListener binding never receive null from it.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideEventTracker(sender));
  }

  @Override
  public TrackingListener get() {
    return provideCategory(sender.get());
  }
}
