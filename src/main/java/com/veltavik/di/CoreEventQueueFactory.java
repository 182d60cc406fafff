/*
 * Supplies an EventQueue of DeepLink values from AppModule.provideEventQueue. It has no inputs, so
 * create() always returns the same lazily built factory.
 */
package com.veltavik.di;

import com.veltavik.core.DeepLink;
import com.veltavik.kit.EventQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreEventQueueFactory implements Factory<EventQueue<DeepLink>> {
  public static CoreEventQueueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null queue from AppModule is rejected with a NullPointerException instead of being injected.
   */
  public static EventQueue<DeepLink> provideCoreEventQueue() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventQueue());
  }

  @Override
  public EventQueue<DeepLink> get() {
    return provideCoreEventQueue();
  }

  private static final class InstanceHolder {
    private static final CoreEventQueueFactory INSTANCE = new CoreEventQueueFactory();
  }
}
