/*
 * Exposes an AmplitudeTracker under the AttributeReceiver type, returning the provider's own
 * object rather than a wrapper.
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import com.veltavik.kit.analytics.dispatch.AttributeReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventLoggerFactory implements Factory<AttributeReceiver> {
  private final Provider<AmplitudeTracker> provider;

  public EventLoggerFactory(Provider<AmplitudeTracker> provider) {
    this.provider = provider;
  }

  public static EventLoggerFactory create(Provider<AmplitudeTracker> provider) {
    return new EventLoggerFactory(provider);
  }

  /**
   * TrackingModule.provideAttributeReceiver is called, but its result is not used. The returned
   * value is the tracker passed in, after a null check that throws a NullPointerException with the
   * shown message. A null input therefore reaches the module call before failing.
   */
  public static AttributeReceiver provideEventLogger(AmplitudeTracker amplitudeTracker) {
    TrackingModule.INSTANCE.provideAttributeReceiver(amplitudeTracker);
    Preconditions.checkNotNull(amplitudeTracker, "Cannot return null from a non-@Nullable @Provides method");
    return amplitudeTracker;
  }

  @Override
  public AttributeReceiver get() {
    return provideEventLogger(provider.get());
  }
}
