/*
 * Creates ClearStops from a StopRepository, an UpdateRoute interactor, an EventTracking and a
 * Transaction. Each provider is resolved once per get() call, in that order, and the values go to
 * newInstance, which returns a new ClearStops.
 */
package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearStopsFactory implements Factory<ClearStops> {
  /**
   * Named sessionProvider but typed StopRepository; it fills the first constructor slot.
   */
  private final Provider<StopRepository> sessionProvider;

  private final Provider<UpdateRoute> updateRouteProvider;

  private final Provider<EventTracking> eventTrackingProvider;

  /**
   * Named repositoryProvider but supplies a Transaction, the last constructor argument.
   */
  private final Provider<Transaction> repositoryProvider;

  public ClearStopsFactory(Provider<StopRepository> sessionProvider,
      Provider<UpdateRoute> updateRouteProvider, Provider<EventTracking> eventTrackingProvider,
      Provider<Transaction> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.updateRouteProvider = updateRouteProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearStops get() {
    // A throwing provider ends construction; providers after it in this call are not resolved.
    return newInstance(sessionProvider.get(), updateRouteProvider.get(), eventTrackingProvider.get(), repositoryProvider.get());
  }

  public static ClearStopsFactory create(Provider<StopRepository> sessionProvider,
      Provider<UpdateRoute> updateRouteProvider, Provider<EventTracking> eventTrackingProvider,
      Provider<Transaction> repositoryProvider) {
    return new ClearStopsFactory(sessionProvider, updateRouteProvider, eventTrackingProvider, repositoryProvider);
  }

  public static ClearStops newInstance(StopRepository session, UpdateRoute updateRoute,
      EventTracking eventTracking, Transaction repository) {
    return new ClearStops(session, updateRoute, eventTracking, repository);
  }
}
