/*
 * Wires DeleteRoute for injection from four providers: the ValidateActiveRoute interactor, a
 * Transaction, and the route and stop repositories. The constructor and create only capture the
 * providers, and nothing is resolved until get(). get() reads each provider and forwards the
 * results through newInstance to the DeleteRoute constructor.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

public final class DeleteRouteFactory implements dagger.internal.Factory<DeleteRoute> {
  /**
   * ValidateActiveRoute is itself an interactor, so resolving it may build its own chain of
   * dependencies before DeleteRoute exists.
   */
  private final javax.inject.Provider<ValidateActiveRoute> validateActiveRouteProvider;
  
  private final javax.inject.Provider<Transaction> transactionProvider;
  
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  
  public DeleteRouteFactory(javax.inject.Provider<ValidateActiveRoute> validateActiveRoute,
      javax.inject.Provider<Transaction> transaction, javax.inject.Provider<RouteRepository> routeRepository,
      javax.inject.Provider<StopRepository> stopRepository) {
    this.validateActiveRouteProvider = validateActiveRoute;
    this.transactionProvider = transaction;
    this.routeRepositoryProvider = routeRepository;
    this.stopRepositoryProvider = stopRepository;
  }
  
  public static DeleteRouteFactory create(javax.inject.Provider<ValidateActiveRoute> validateActiveRoute,
      javax.inject.Provider<Transaction> transaction, javax.inject.Provider<RouteRepository> routeRepository,
      javax.inject.Provider<StopRepository> stopRepository) {
    return new DeleteRouteFactory(validateActiveRoute, transaction, routeRepository, stopRepository);
  }
  
  public static DeleteRoute newInstance(ValidateActiveRoute validateActiveRoute,
      Transaction transaction, RouteRepository routeRepository, StopRepository stopRepository) {
    return new DeleteRoute(validateActiveRoute, transaction, routeRepository, stopRepository);
  }

  @Override
  public DeleteRoute get() {
    // Arguments are resolved left to right (validator, transaction, route repository, stop
    // repository), matching the parameter order of newInstance.
    return newInstance(validateActiveRouteProvider.get(), transactionProvider.get(), routeRepositoryProvider.get(), stopRepositoryProvider.get());
  }
}
