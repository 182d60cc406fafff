/*
 * Constructs a new UserTracking around the Set<AttributeReceiver> that the provider hands over at
 * each get(). The set object goes straight to the constructor, and newInstance offers the same
 * construction without injection.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.kit.analytics.dispatch.AttributeReceiver;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Set;

public final class EventListenerSetFactory implements Factory<UserTracking> {
  private final Provider<Set<AttributeReceiver>> listeners;

  public EventListenerSetFactory(Provider<Set<AttributeReceiver>> listeners) {
    this.listeners = listeners;
  }

  public static EventListenerSetFactory create(Provider<Set<AttributeReceiver>> listeners) {
    return new EventListenerSetFactory(listeners);
  }

  public static UserTracking newInstance(Set<AttributeReceiver> listeners) {
    return new UserTracking(listeners);
  }

  @Override
  public UserTracking get() {
    // An empty set still yields a UserTracking, because nothing here checks the set's size.
    return newInstance(listeners.get());
  }
}
