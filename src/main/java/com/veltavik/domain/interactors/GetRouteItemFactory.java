/*
 * Creates a GetRouteItem around a RouteRepository on every get(), reading the repository from its
 * provider only at that moment.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

public final class GetRouteItemFactory implements dagger.internal.Factory<GetRouteItem> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  public GetRouteItemFactory(javax.inject.Provider<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static GetRouteItemFactory create(javax.inject.Provider<RouteRepository> routeRepository) {
    return new GetRouteItemFactory(routeRepository);
  }
  
  /**
   * Usable without the factory, for example when a test supplies its own RouteRepository.
   */
  public static GetRouteItem newInstance(RouteRepository routeRepository) {
    return new GetRouteItem(routeRepository);
  }

  @Override
  public GetRouteItem get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
