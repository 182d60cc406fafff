/*
 * Supplies an EventQueue of DomainUtils by asking EventQueueProvider.INSTANCE to create one; the
 * factory itself is a lazily created singleton held in a nested class.
 */
package com.veltavik.domain.events;

import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventQueueProvider2 implements Factory<EventQueue<DomainUtils>> {
  @Override
  public EventQueue<DomainUtils> get() {
    return provideEventQueue();
  }

  public static EventQueueProvider2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventQueue<DomainUtils> provideEventQueue() {
    EventQueue<DomainUtils> queue = EventQueueProvider.INSTANCE.createEventQueue();
    // A null result from createEventQueue is rejected here with an exception rather than returned.
    Preconditions.checkNotNullFromProvides(queue);
    return queue;
  }

  private static final class InstanceHolder {
    private static final EventQueueProvider2 INSTANCE = new EventQueueProvider2();
  }
}
