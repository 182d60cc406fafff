package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * Produces a CreateSharedRoute from a RenameRoute and a RouteRepository. Each get() asks both
 * providers afresh and constructs a new instance.
 */
public final class CreateSharedRouteFactory implements h.b.e_2<CreateSharedRoute> {
  private final j.a.a<RenameRoute> renameRouteProvider;
  
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  public CreateSharedRouteFactory(j.a.a<RenameRoute> renameRoute,
      j.a.a<RouteRepository> routeRepository) {
    this.renameRouteProvider = renameRoute;
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static CreateSharedRouteFactory create(j.a.a<RenameRoute> renameRoute,
      j.a.a<RouteRepository> routeRepository) {
    return new CreateSharedRouteFactory(renameRoute, routeRepository);
  }
  
  /**
   * Lets callers construct directly from dependencies they already hold, skipping the providers.
   */
  public static CreateSharedRoute newInstance(RenameRoute renameRoute,
      RouteRepository routeRepository) {
    return new CreateSharedRoute(renameRoute, routeRepository);
  }

  @Override
  public CreateSharedRoute get() {
    return newInstance(renameRouteProvider.get(), routeRepositoryProvider.get());
  }
}
