package com.veltavik.domain.events;

import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;

import h.b.e_2;
import h.b.h_2;

/**
 * Holds no state, so create() returns one shared instance; each get() still asks
 * EventQueueProvider.INSTANCE for a queue.
 */
public final class EventQueueProvider2 implements e_2<EventQueue<DomainUtils>> {
  @Override
  public EventQueue<DomainUtils> get() {
    return provideEventQueue();
  }

  public static EventQueueProvider2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventQueue<DomainUtils> provideEventQueue() {
    EventQueue<DomainUtils> queue = EventQueueProvider.INSTANCE.createEventQueue();
    h_2.c(queue);
    return queue;
  }

  private static final class InstanceHolder {
    private static final EventQueueProvider2 INSTANCE = new EventQueueProvider2();
  }
}
