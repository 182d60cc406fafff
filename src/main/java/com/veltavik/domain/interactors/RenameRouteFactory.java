/*
 * Supplies RenameRoute instances built around a RouteRepository obtained from its provider when
 * get() runs. CreateSharedRoute depends on RenameRoute, so the RenameRoute provider in
 * CreateSharedRouteFactory may be served by this factory.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

public final class RenameRouteFactory implements dagger.internal.Factory<RenameRoute> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  public RenameRouteFactory(javax.inject.Provider<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static RenameRouteFactory create(javax.inject.Provider<RouteRepository> routeRepository) {
    return new RenameRouteFactory(routeRepository);
  }
  
  public static RenameRoute newInstance(RouteRepository routeRepository) {
    return new RenameRoute(routeRepository);
  }

  @Override
  public RenameRoute get() {
    // One new RenameRoute per call.
    return newInstance(routeRepositoryProvider.get());
  }
}
