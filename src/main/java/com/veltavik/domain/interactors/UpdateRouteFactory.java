package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

/**
 * Supplies UpdateRoute, which several other factories here take as a dependency through their own
 * providers.
 */
public final class UpdateRouteFactory implements h.b.e_2<UpdateRoute> {
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  private final j.a.a<Transaction> transactionProvider;
  
  private final j.a.a<StopRepository> stopRepositoryProvider;
  
  public UpdateRouteFactory(j.a.a<RouteRepository> routeRepository,
      j.a.a<Transaction> transaction, j.a.a<StopRepository> stopRepository) {
    this.routeRepositoryProvider = routeRepository;
    this.transactionProvider = transaction;
    this.stopRepositoryProvider = stopRepository;
  }
  
  public static UpdateRouteFactory create(j.a.a<RouteRepository> routeRepository,
      j.a.a<Transaction> transaction, j.a.a<StopRepository> stopRepository) {
    return new UpdateRouteFactory(routeRepository, transaction, stopRepository);
  }
  
  /**
   * Order is routeRepository, transaction, stopRepository. DeleteRoute's factory uses a different
   * order for similar types, so do not copy one into the other.
   */
  public static UpdateRoute newInstance(RouteRepository routeRepository, Transaction transaction,
      StopRepository stopRepository) {
    return new UpdateRoute(routeRepository, transaction, stopRepository);
  }

  /**
   * Providers are queried left to right on every call.
   */
  @Override
  public UpdateRoute get() {
    return newInstance(routeRepositoryProvider.get(), transactionProvider.get(), stopRepositoryProvider.get());
  }
}
