/*
 * Builds a new EventAttributeReceiver around an EventTracker that is resolved from the single
 * provider on each get().
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import com.veltavik.kit.analytics.tracking.event.EventTracker;

import dagger.internal.Factory;

/**
 * Generate a new instance of [EventAttributeReceiver]
 */
public final class EventBusFactory implements Factory<EventAttributeReceiver> {
  private final Provider<EventTracker> provider;

  public EventBusFactory(Provider<EventTracker> provider) {
    this.provider = provider;
  }

  public static EventBusFactory create(Provider<EventTracker> provider) {
    return new EventBusFactory(provider);
  }

  /**
   * get() uses this static path. It can also be called directly with an existing EventTracker,
   * skipping the provider lookup.
   */
  public static EventAttributeReceiver provideEventBus(EventTracker eventTracker) {
    return new EventAttributeReceiver(eventTracker);
  }

  @Override
  public EventAttributeReceiver get() {
    return provideEventBus(provider.get());
  }
}
