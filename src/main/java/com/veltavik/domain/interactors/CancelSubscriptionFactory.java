package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.PushRepository;

import h.b.e_2;
import j.a.a;

/**
 * Pairs a PushRepository with EventTracking. Both are looked up on every get(), and a new
 * CancelSubscription is returned each time.
 */
public final class CancelSubscriptionFactory implements e_2<CancelSubscription> {
  private final a<PushRepository> sessionStoreProvider;

  private final a<EventTracking> eventTrackingProvider;

  public CancelSubscriptionFactory(a<PushRepository> sessionStoreProvider,
      a<EventTracking> eventTrackingProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.eventTrackingProvider = eventTrackingProvider;
  }

  @Override
  public CancelSubscription get() {
    // PushRepository is resolved before EventTracking, so if it throws, tracking is never
    // requested.
    return newInstance(sessionStoreProvider.get(), eventTrackingProvider.get());
  }

  public static CancelSubscriptionFactory create(a<PushRepository> sessionStoreProvider,
      a<EventTracking> eventTrackingProvider) {
    return new CancelSubscriptionFactory(sessionStoreProvider, eventTrackingProvider);
  }

  public static CancelSubscription newInstance(PushRepository sessionStore,
      EventTracking eventTracking) {
    return new CancelSubscription(sessionStore, eventTracking);
  }
}
