/*
 * Exposes the FirebaseTracker from the provider as a TrackingListener. Code asking for a
 * TrackingListener through this factory receives that same tracker object.
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import com.veltavik.kit.analytics.tracking.event.TrackingListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory generating a [TrackingListener] instance
 */
public final class EventReporterFactory implements Factory<TrackingListener> {
  private final Provider<FirebaseTracker> provider;

  public EventReporterFactory(Provider<FirebaseTracker> provider) {
    this.provider = provider;
  }

  public static EventReporterFactory create(Provider<FirebaseTracker> provider) {
    return new EventReporterFactory(provider);
  }

  /**
   * FirebaseModule.provideEventTracker is invoked, but its return value is unused. The argument is
   * null-checked afterward and returned as is, so a null tracker fails only after the module call
   * has run.
   */
  public static TrackingListener provideEventReporter(FirebaseTracker firebaseTracker) {
    FirebaseModule.INSTANCE.provideEventTracker(firebaseTracker);
    Preconditions.checkNotNull(firebaseTracker, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseTracker;
  }

  @Override
  public TrackingListener get() {
    return provideEventReporter(provider.get());
  }
}
