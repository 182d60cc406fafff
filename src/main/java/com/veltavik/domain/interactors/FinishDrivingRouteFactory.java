package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * Each get() produces a new FinishDrivingRoute over the current routeRepositoryProvider value.
 * Nothing is retained between calls.
 */
public final class FinishDrivingRouteFactory implements h.b.e_2<FinishDrivingRoute> {
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  public FinishDrivingRouteFactory(j.a.a<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static FinishDrivingRouteFactory create(j.a.a<RouteRepository> routeRepository) {
    return new FinishDrivingRouteFactory(routeRepository);
  }
  
  public static FinishDrivingRoute newInstance(RouteRepository routeRepository) {
    return new FinishDrivingRoute(routeRepository);
  }

  @Override
  public FinishDrivingRoute get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
