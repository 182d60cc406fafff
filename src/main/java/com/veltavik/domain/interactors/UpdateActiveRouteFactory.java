package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * One provider, one argument: get() reads routeRepositoryProvider and constructs a fresh
 * UpdateActiveRoute each time.
 */
public final class UpdateActiveRouteFactory implements h.b.e_2<UpdateActiveRoute> {
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  public UpdateActiveRouteFactory(j.a.a<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static UpdateActiveRouteFactory create(j.a.a<RouteRepository> routeRepository) {
    return new UpdateActiveRouteFactory(routeRepository);
  }
  
  public static UpdateActiveRoute newInstance(RouteRepository routeRepository) {
    return new UpdateActiveRoute(routeRepository);
  }

  @Override
  public UpdateActiveRoute get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
