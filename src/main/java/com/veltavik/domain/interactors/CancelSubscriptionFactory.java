/*
 * Produces CancelSubscription from a PushRepository and an EventTracking; get() resolves both
 * providers and calls newInstance, which builds a new interactor each time.
 */
package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.PushRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelSubscriptionFactory implements Factory<CancelSubscription> {
  /**
   * Named sessionStoreProvider but typed PushRepository; SessionActionFactory keeps the same type
   * under the same name.
   */
  private final Provider<PushRepository> sessionStoreProvider;

  private final Provider<EventTracking> eventTrackingProvider;

  public CancelSubscriptionFactory(Provider<PushRepository> sessionStoreProvider,
      Provider<EventTracking> eventTrackingProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.eventTrackingProvider = eventTrackingProvider;
  }

  @Override
  public CancelSubscription get() {
    // The PushRepository is resolved before the EventTracking; if it throws, tracking is not
    // requested.
    return newInstance(sessionStoreProvider.get(), eventTrackingProvider.get());
  }

  public static CancelSubscriptionFactory create(Provider<PushRepository> sessionStoreProvider,
      Provider<EventTracking> eventTrackingProvider) {
    return new CancelSubscriptionFactory(sessionStoreProvider, eventTrackingProvider);
  }

  public static CancelSubscription newInstance(PushRepository sessionStore,
      EventTracking eventTracking) {
    return new CancelSubscription(sessionStore, eventTracking);
  }
}
