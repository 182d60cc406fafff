package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

import h.b.e_2;
import j.a.a;

/**
 * Holds four providers and resolves none until get(), which builds a fresh ClearStops each call.
 */
public final class ClearStopsFactory implements e_2<ClearStops> {
  private final a<StopRepository> sessionProvider;

  private final a<UpdateRoute> updateRouteProvider;

  private final a<EventTracking> eventTrackingProvider;

  /**
   * Supplies the Transaction, which is passed last to ClearStops.
   */
  private final a<Transaction> repositoryProvider;

  public ClearStopsFactory(a<StopRepository> sessionProvider,
      a<UpdateRoute> updateRouteProvider, a<EventTracking> eventTrackingProvider,
      a<Transaction> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.updateRouteProvider = updateRouteProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearStops get() {
    // The order is StopRepository, UpdateRoute, EventTracking, Transaction, matching the
    // ClearStops constructor. A throw partway leaves later providers uncalled.
    return newInstance(sessionProvider.get(), updateRouteProvider.get(), eventTrackingProvider.get(), repositoryProvider.get());
  }

  public static ClearStopsFactory create(a<StopRepository> sessionProvider,
      a<UpdateRoute> updateRouteProvider, a<EventTracking> eventTrackingProvider,
      a<Transaction> repositoryProvider) {
    return new ClearStopsFactory(sessionProvider, updateRouteProvider, eventTrackingProvider, repositoryProvider);
  }

  public static ClearStops newInstance(StopRepository session, UpdateRoute updateRoute,
      EventTracking eventTracking, Transaction repository) {
    return new ClearStops(session, updateRoute, eventTracking, repository);
  }
}
