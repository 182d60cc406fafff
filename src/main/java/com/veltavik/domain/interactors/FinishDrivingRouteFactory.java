/*
 * Supplies FinishDrivingRoute objects, each built by get() around a RouteRepository read from the
 * single stored provider at call time.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

public final class FinishDrivingRouteFactory implements dagger.internal.Factory<FinishDrivingRoute> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  public FinishDrivingRouteFactory(javax.inject.Provider<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static FinishDrivingRouteFactory create(javax.inject.Provider<RouteRepository> routeRepository) {
    return new FinishDrivingRouteFactory(routeRepository);
  }
  
  /**
   * Static, so a caller that already holds a RouteRepository can build the interactor without any
   * Provider.
   */
  public static FinishDrivingRoute newInstance(RouteRepository routeRepository) {
    return new FinishDrivingRoute(routeRepository);
  }

  @Override
  public FinishDrivingRoute get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
