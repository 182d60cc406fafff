/*
 * Builds CreateWaypoint for dependency injection from seven providers: stop storage, the
 * UpdateRoute interactor, a DomainUtils event queue, a place searcher, event tracking, a
 * transaction and a log dispatcher. The providers are stored at construction and read only inside
 * get(). get() resolves all seven and hands them to newInstance. newInstance can also be called
 * directly with ready-made objects, bypassing providers.
 */
package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.api.search.PlaceSearcher;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.repository.Transaction;

public final class CreateWaypointFactory implements dagger.internal.Factory<CreateWaypoint> {
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  
  private final javax.inject.Provider<UpdateRoute> updateRouteProvider;
  
  /**
   * The type argument is part of the injection key, so this must be bound as
   * EventQueue<DomainUtils>; an EventQueue with another element type does not satisfy it.
   */
  private final javax.inject.Provider<EventQueue<DomainUtils>> queueProvider;
  
  private final javax.inject.Provider<PlaceSearcher> searcherProvider;
  
  private final javax.inject.Provider<EventTracking> trackingProvider;
  
  private final javax.inject.Provider<Transaction> transactionProvider;
  
  private final javax.inject.Provider<LogDispatcher> loggerProvider;
  
  /**
   * Parameter order here, in create and in newInstance must stay aligned with the CreateWaypoint
   * constructor, because arguments are passed by position.
   */
  public CreateWaypointFactory(javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<UpdateRoute> updateRoute, javax.inject.Provider<EventQueue<DomainUtils>> queue,
      javax.inject.Provider<PlaceSearcher> searcher, javax.inject.Provider<EventTracking> tracking,
      javax.inject.Provider<Transaction> transaction, javax.inject.Provider<LogDispatcher> logger) {
    this.stopRepositoryProvider = stopRepository;
    this.updateRouteProvider = updateRoute;
    this.queueProvider = queue;
    this.searcherProvider = searcher;
    this.trackingProvider = tracking;
    this.transactionProvider = transaction;
    this.loggerProvider = logger;
  }
  
  public static CreateWaypointFactory create(javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<UpdateRoute> updateRoute, javax.inject.Provider<EventQueue<DomainUtils>> queue,
      javax.inject.Provider<PlaceSearcher> searcher, javax.inject.Provider<EventTracking> tracking,
      javax.inject.Provider<Transaction> transaction, javax.inject.Provider<LogDispatcher> logger) {
    return new CreateWaypointFactory(stopRepository, updateRoute, queue, searcher, tracking, transaction, logger);
  }
  
  public static CreateWaypoint newInstance(StopRepository stopRepository, UpdateRoute route,
      EventQueue<DomainUtils> queue, PlaceSearcher searcher, EventTracking tracking,
      Transaction transaction, LogDispatcher logger) {
    return new CreateWaypoint(stopRepository, route, queue, searcher, tracking, transaction, logger);
  }

  @Override
  public CreateWaypoint get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order before CreateWaypoint is constructed. If any provider throws, no instance is built.
    return newInstance(stopRepositoryProvider.get(), updateRouteProvider.get(), queueProvider.get(), searcherProvider.get(), trackingProvider.get(), transactionProvider.get(), loggerProvider.get());
  }
}
