package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * One provider, one argument: get() reads routeRepositoryProvider and constructs a fresh
 * UpdateActiveRoute each time.
 */
public final class UpdateActiveRouteFactory implements dagger.internal.Factory<UpdateActiveRoute> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  public UpdateActiveRouteFactory(javax.inject.Provider<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static UpdateActiveRouteFactory create(javax.inject.Provider<RouteRepository> routeRepository) {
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
