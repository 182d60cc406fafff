/*
 * Creates CreateWholeRoute objects from a stop repository, the CreateRoute interactor and a
 * Transaction, each drawn from its provider when get() runs. create wraps the three providers into
 * a factory. newInstance bypasses providers and calls the constructor with concrete values.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

public final class CreateWholeRouteFactory implements dagger.internal.Factory<CreateWholeRoute> {
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  
  private final javax.inject.Provider<CreateRoute> createRouteProvider;
  
  private final javax.inject.Provider<Transaction> transactionProvider;
  
  public CreateWholeRouteFactory(javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<CreateRoute> createRoute, javax.inject.Provider<Transaction> transaction) {
    this.stopRepositoryProvider = stopRepository;
    this.createRouteProvider = createRoute;
    this.transactionProvider = transaction;
  }
  
  public static CreateWholeRouteFactory create(javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<CreateRoute> createRoute, javax.inject.Provider<Transaction> transaction) {
    return new CreateWholeRouteFactory(stopRepository, createRoute, transaction);
  }
  
  public static CreateWholeRoute newInstance(StopRepository stopRepository, CreateRoute route,
      Transaction transaction) {
    return new CreateWholeRoute(stopRepository, route, transaction);
  }

  @Override
  public CreateWholeRoute get() {
    // Each call builds a new CreateWholeRoute. Whether the three collaborators are shared between
    // calls depends on how their providers are bound, not on this class.
    return newInstance(stopRepositoryProvider.get(), createRouteProvider.get(), transactionProvider.get());
  }
}
