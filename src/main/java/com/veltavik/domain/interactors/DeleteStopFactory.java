package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

/**
 * Supplies DeleteStop from a stop repository, an UpdateRoute and a transaction.
 */
public final class DeleteStopFactory implements h.b.e_2<DeleteStop> {
  private final j.a.a<StopRepository> stopRepositoryProvider;
  
  private final j.a.a<UpdateRoute> updateRouteProvider;

  private final j.a.a<Transaction> transactionProvider;
  
  public DeleteStopFactory(j.a.a<StopRepository> stopRepository,
      j.a.a<UpdateRoute> updateRoute, j.a.a<Transaction> transaction) {
    this.stopRepositoryProvider = stopRepository;
    this.updateRouteProvider = updateRoute;
    this.transactionProvider = transaction;
  }
  
  public static DeleteStopFactory create(j.a.a<StopRepository> stopRepository,
      j.a.a<UpdateRoute> updateRoute, j.a.a<Transaction> transaction) {
    return new DeleteStopFactory(stopRepository, updateRoute, transaction);
  }
  
  /**
   * The parameter is named route but carries an UpdateRoute. Position, not name, decides where it
   * lands in the DeleteStop constructor.
   */
  public static DeleteStop newInstance(StopRepository stopRepository, UpdateRoute route,
      Transaction transaction) {
    return new DeleteStop(stopRepository, route, transaction);
  }

  /**
   * Each call resolves all three providers again.
   */
  @Override
  public DeleteStop get() {
    return newInstance(stopRepositoryProvider.get(), updateRouteProvider.get(), transactionProvider.get());
  }
}
