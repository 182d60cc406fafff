package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

/**
 * Supplies CreateWholeRoute, which is built on a CreateRoute rather than an UpdateRoute.
 */
public final class CreateWholeRouteFactory implements h.b.e_2<CreateWholeRoute> {
  private final j.a.a<StopRepository> stopRepositoryProvider;
  
  private final j.a.a<CreateRoute> createRouteProvider;
  
  private final j.a.a<Transaction> transactionProvider;
  
  public CreateWholeRouteFactory(j.a.a<StopRepository> stopRepository,
      j.a.a<CreateRoute> createRoute, j.a.a<Transaction> transaction) {
    this.stopRepositoryProvider = stopRepository;
    this.createRouteProvider = createRoute;
    this.transactionProvider = transaction;
  }
  
  public static CreateWholeRouteFactory create(j.a.a<StopRepository> stopRepository,
      j.a.a<CreateRoute> createRoute, j.a.a<Transaction> transaction) {
    return new CreateWholeRouteFactory(stopRepository, createRoute, transaction);
  }
  
  /**
   * Order is stopRepository, createRoute, transaction. The types differ, so a mismatch against the
   * CreateWholeRoute constructor is a compile error.
   */
  public static CreateWholeRoute newInstance(StopRepository stopRepository, CreateRoute route,
      Transaction transaction) {
    return new CreateWholeRoute(stopRepository, route, transaction);
  }

  /**
   * Each call obtains a fresh value from the CreateRoute provider as well as from the other two.
   */
  @Override
  public CreateWholeRoute get() {
    return newInstance(stopRepositoryProvider.get(), createRouteProvider.get(), transactionProvider.get());
  }
}
