/*
 * Constructs DeleteStop from a stop repository, the UpdateRoute interactor and a Transaction.
 * get() resolves the three providers in that order and passes them to newInstance. newInstance is
 * the single place that calls the DeleteStop constructor.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

public final class DeleteStopFactory implements dagger.internal.Factory<DeleteStop> {
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  
  /**
   * When UpdateRoute comes from UpdateRouteFactory, it carries its own route repository,
   * transaction and stop repository, so DeleteStop reaches those indirectly as well.
   */
  private final javax.inject.Provider<UpdateRoute> updateRouteProvider;

  private final javax.inject.Provider<Transaction> transactionProvider;
  
  public DeleteStopFactory(javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<UpdateRoute> updateRoute, javax.inject.Provider<Transaction> transaction) {
    this.stopRepositoryProvider = stopRepository;
    this.updateRouteProvider = updateRoute;
    this.transactionProvider = transaction;
  }
  
  public static DeleteStopFactory create(javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<UpdateRoute> updateRoute, javax.inject.Provider<Transaction> transaction) {
    return new DeleteStopFactory(stopRepository, updateRoute, transaction);
  }
  
  public static DeleteStop newInstance(StopRepository stopRepository, UpdateRoute route,
      Transaction transaction) {
    return new DeleteStop(stopRepository, route, transaction);
  }

  @Override
  public DeleteStop get() {
    return newInstance(stopRepositoryProvider.get(), updateRouteProvider.get(), transactionProvider.get());
  }
}
