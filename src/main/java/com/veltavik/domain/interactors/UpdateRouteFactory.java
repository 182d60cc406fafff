/*
 * Creates UpdateRoute, which the CreateWaypoint, DeleteStop, MarkAsDone and UndoMarkAsDone
 * factories all take as a provider. Each get() resolves a route repository, a Transaction and a
 * stop repository, in that order, and constructs a new UpdateRoute through newInstance.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

public final class UpdateRouteFactory implements dagger.internal.Factory<UpdateRoute> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  private final javax.inject.Provider<Transaction> transactionProvider;
  
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  
  public UpdateRouteFactory(javax.inject.Provider<RouteRepository> routeRepository,
      javax.inject.Provider<Transaction> transaction, javax.inject.Provider<StopRepository> stopRepository) {
    this.routeRepositoryProvider = routeRepository;
    this.transactionProvider = transaction;
    this.stopRepositoryProvider = stopRepository;
  }
  
  public static UpdateRouteFactory create(javax.inject.Provider<RouteRepository> routeRepository,
      javax.inject.Provider<Transaction> transaction, javax.inject.Provider<StopRepository> stopRepository) {
    return new UpdateRouteFactory(routeRepository, transaction, stopRepository);
  }
  
  /**
   * The transaction sits between the two repositories here. Keep create, the constructor and get()
   * in that same order when adding a dependency.
   */
  public static UpdateRoute newInstance(RouteRepository routeRepository, Transaction transaction,
      StopRepository stopRepository) {
    return new UpdateRoute(routeRepository, transaction, stopRepository);
  }

  @Override
  public UpdateRoute get() {
    return newInstance(routeRepositoryProvider.get(), transactionProvider.get(), stopRepositoryProvider.get());
  }
}
