/*
 * Builds StartDrivingRoute around a RouteRepository. The repository provider is read on each get()
 * and a new interactor is constructed from it, the same shape as FinishDrivingRouteFactory.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

public final class StartDrivingRouteFactory implements dagger.internal.Factory<StartDrivingRoute> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  public StartDrivingRouteFactory(javax.inject.Provider<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static StartDrivingRouteFactory create(javax.inject.Provider<RouteRepository> routeRepository) {
    return new StartDrivingRouteFactory(routeRepository);
  }
  
  /**
   * Lets tests or manual wiring create StartDrivingRoute from a concrete repository without a
   * Provider.
   */
  public static StartDrivingRoute newInstance(RouteRepository routeRepository) {
    return new StartDrivingRoute(routeRepository);
  }

  @Override
  public StartDrivingRoute get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
