/*
 * Supplies an EventQueue of PushEvent values from AppModule.provideUtilsEventQueue. It is a
 * separate binding from the DeepLink queue in CoreEventQueueFactory, and Dagger tells the two
 * apart by their element types.
 */
package com.veltavik.di;

import com.veltavik.kit.EventQueue;
import com.veltavik.utils.PushEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsEventQueueFactory implements Factory<EventQueue<PushEvent>> {
  public static UtilsEventQueueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventQueue<PushEvent> provideUtilsEventQueue() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUtilsEventQueue());
  }

  @Override
  public EventQueue<PushEvent> get() {
    return provideUtilsEventQueue();
  }

  /**
   * The holder is initialized on the first create(), and one factory is shared because there is no
   * state.
   */
  private static final class InstanceHolder {
    private static final UtilsEventQueueFactory INSTANCE = new UtilsEventQueueFactory();
  }
}
