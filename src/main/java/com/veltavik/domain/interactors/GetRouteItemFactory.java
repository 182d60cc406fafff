package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * Every get() builds a new GetRouteItem over the repository that routeRepositoryProvider supplies
 * at that call.
 */
public final class GetRouteItemFactory implements h.b.e_2<GetRouteItem> {
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  public GetRouteItemFactory(j.a.a<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static GetRouteItemFactory create(j.a.a<RouteRepository> routeRepository) {
    return new GetRouteItemFactory(routeRepository);
  }
  
  public static GetRouteItem newInstance(RouteRepository routeRepository) {
    return new GetRouteItem(routeRepository);
  }

  @Override
  public GetRouteItem get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
