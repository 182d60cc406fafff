package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

/**
 * Factory for DeleteRoute. It holds a ValidateActiveRoute provider alongside two repositories and
 * a transaction, and all four are resolved together on each get().
 */
public final class DeleteRouteFactory implements h.b.e_2<DeleteRoute> {
  private final j.a.a<ValidateActiveRoute> validateActiveRouteProvider;
  
  private final j.a.a<Transaction> transactionProvider;
  
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  private final j.a.a<StopRepository> stopRepositoryProvider;
  
  public DeleteRouteFactory(j.a.a<ValidateActiveRoute> validateActiveRoute,
      j.a.a<Transaction> transaction, j.a.a<RouteRepository> routeRepository,
      j.a.a<StopRepository> stopRepository) {
    this.validateActiveRouteProvider = validateActiveRoute;
    this.transactionProvider = transaction;
    this.routeRepositoryProvider = routeRepository;
    this.stopRepositoryProvider = stopRepository;
  }
  
  public static DeleteRouteFactory create(j.a.a<ValidateActiveRoute> validateActiveRoute,
      j.a.a<Transaction> transaction, j.a.a<RouteRepository> routeRepository,
      j.a.a<StopRepository> stopRepository) {
    return new DeleteRouteFactory(validateActiveRoute, transaction, routeRepository, stopRepository);
  }
  
  /**
   * Argument order here is validateActiveRoute, transaction, routeRepository, stopRepository.
   * UpdateRoute's order is routeRepository, transaction, stopRepository, so follow the DeleteRoute
   * constructor and not other factories.
   */
  public static DeleteRoute newInstance(ValidateActiveRoute validateActiveRoute,
      Transaction transaction, RouteRepository routeRepository, StopRepository stopRepository) {
    return new DeleteRoute(validateActiveRoute, transaction, routeRepository, stopRepository);
  }

  /**
   * No caching: two calls give two distinct DeleteRoute objects.
   */
  @Override
  public DeleteRoute get() {
    return newInstance(validateActiveRouteProvider.get(), transactionProvider.get(), routeRepositoryProvider.get(), stopRepositoryProvider.get());
  }
}
