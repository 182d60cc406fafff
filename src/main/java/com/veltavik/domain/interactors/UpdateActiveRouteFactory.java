/*
 * Serves injection points that need a RouteRefresher, which is the type parameter of the Factory
 * it implements rather than a type matching the factory's own name.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * One provider, one argument: get() reads routeRepositoryProvider and constructs a fresh
 * RouteRefresher each time.
 */
public final class UpdateActiveRouteFactory implements dagger.internal.Factory<RouteRefresher> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  public UpdateActiveRouteFactory(javax.inject.Provider<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static UpdateActiveRouteFactory create(javax.inject.Provider<RouteRepository> routeRepository) {
    return new UpdateActiveRouteFactory(routeRepository);
  }
  
  /**
   * Static path that builds a RouteRefresher from a concrete repository; get() uses it, and it can
   * also be called without providers.
   */
  public static RouteRefresher newInstance(RouteRepository routeRepository) {
    return new RouteRefresher(routeRepository);
  }

  @Override
  public RouteRefresher get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
