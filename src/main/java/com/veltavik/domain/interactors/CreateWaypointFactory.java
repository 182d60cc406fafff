package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.api.search.PlaceSearcher;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.repository.Transaction;

/**
 * Factory for CreateWaypoint with seven dependencies. Every get() yields a separate
 * CreateWaypoint; whether the dependencies themselves are shared depends only on what each
 * provider returns.
 */
public final class CreateWaypointFactory implements h.b.e_2<CreateWaypoint> {
  private final j.a.a<StopRepository> stopRepositoryProvider;
  
  private final j.a.a<UpdateRoute> updateRouteProvider;
  
  private final j.a.a<EventQueue<DomainUtils>> queueProvider;
  
  private final j.a.a<PlaceSearcher> searcherProvider;
  
  private final j.a.a<EventTracking> trackingProvider;
  
  private final j.a.a<Transaction> transactionProvider;
  
  private final j.a.a<LogDispatcher> loggerProvider;
  
  public CreateWaypointFactory(j.a.a<StopRepository> stopRepository,
      j.a.a<UpdateRoute> updateRoute, j.a.a<EventQueue<DomainUtils>> queue,
      j.a.a<PlaceSearcher> searcher, j.a.a<EventTracking> tracking,
      j.a.a<Transaction> transaction, j.a.a<LogDispatcher> logger) {
    this.stopRepositoryProvider = stopRepository;
    this.updateRouteProvider = updateRoute;
    this.queueProvider = queue;
    this.searcherProvider = searcher;
    this.trackingProvider = tracking;
    this.transactionProvider = transaction;
    this.loggerProvider = logger;
  }
  
  public static CreateWaypointFactory create(j.a.a<StopRepository> stopRepository,
      j.a.a<UpdateRoute> updateRoute, j.a.a<EventQueue<DomainUtils>> queue,
      j.a.a<PlaceSearcher> searcher, j.a.a<EventTracking> tracking,
      j.a.a<Transaction> transaction, j.a.a<LogDispatcher> logger) {
    return new CreateWaypointFactory(stopRepository, updateRoute, queue, searcher, tracking, transaction, logger);
  }
  
  /**
   * Parameter order must track the CreateWaypoint constructor exactly. It differs from MarkAsDone:
   * stopRepository comes first and queue third, so copying an argument list between factories
   * would not compile.
   */
  public static CreateWaypoint newInstance(StopRepository stopRepository, UpdateRoute route,
      EventQueue<DomainUtils> queue, PlaceSearcher searcher, EventTracking tracking,
      Transaction transaction, LogDispatcher logger) {
    return new CreateWaypoint(stopRepository, route, queue, searcher, tracking, transaction, logger);
  }

  /**
   * Providers are queried in argument order, stopRepository first and logger last.
   */
  @Override
  public CreateWaypoint get() {
    return newInstance(stopRepositoryProvider.get(), updateRouteProvider.get(), queueProvider.get(), searcherProvider.get(), trackingProvider.get(), transactionProvider.get(), loggerProvider.get());
  }
}
