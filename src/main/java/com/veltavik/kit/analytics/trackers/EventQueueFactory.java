/*
 * Creates a new LogTracker on each get(), through one shared factory instance that the holder
 * class initializes on the first create().
 */
package com.veltavik.kit.analytics.trackers;

import dagger.internal.Factory;

/**
 * Dagger factory generating a [LogTracker] instance
 */
public final class EventQueueFactory implements Factory<LogTracker> {
  public static EventQueueFactory create() {
    return EventQueueFactoryHolder.INSTANCE;
  }

  /**
   * The method takes no dependencies, so calling it directly needs no provider.
   */
  public static LogTracker provideEventQueue() {
    return new LogTracker();
  }

  @Override
  public LogTracker get() {
    return provideEventQueue();
  }

  private static final class EventQueueFactoryHolder {
    private static final EventQueueFactory INSTANCE = new EventQueueFactory();
  }
}
