package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * Single-dependency factory. Every get() reads routeRepositoryProvider once and wraps the result
 * in a new RenameRoute.
 */
public final class RenameRouteFactory implements h.b.e_2<RenameRoute> {
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  public RenameRouteFactory(j.a.a<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static RenameRouteFactory create(j.a.a<RouteRepository> routeRepository) {
    return new RenameRouteFactory(routeRepository);
  }
  
  public static RenameRoute newInstance(RouteRepository routeRepository) {
    return new RenameRoute(routeRepository);
  }

  @Override
  public RenameRoute get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
