package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * Each get() returns a new StartDrivingRoute around whatever routeRepositoryProvider returns at
 * that moment. No instance is kept between calls.
 */
public final class StartDrivingRouteFactory implements h.b.e_2<StartDrivingRoute> {
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  public StartDrivingRouteFactory(j.a.a<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static StartDrivingRouteFactory create(j.a.a<RouteRepository> routeRepository) {
    return new StartDrivingRouteFactory(routeRepository);
  }
  
  public static StartDrivingRoute newInstance(RouteRepository routeRepository) {
    return new StartDrivingRoute(routeRepository);
  }

  @Override
  public StartDrivingRoute get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
