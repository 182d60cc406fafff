package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

/**
 * Each get() creates another RouteLocationRecorder. Instances built by separate calls are distinct
 * objects even when they share one repository.
 */
public final class RouteLocationRecorderFactory implements h.b.e_2<RouteLocationRecorder> {
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  public RouteLocationRecorderFactory(j.a.a<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static RouteLocationRecorderFactory create(j.a.a<RouteRepository> routeRepository) {
    return new RouteLocationRecorderFactory(routeRepository);
  }
  
  public static RouteLocationRecorder newInstance(RouteRepository routeRepository) {
    return new RouteLocationRecorder(routeRepository);
  }

  @Override
  public RouteLocationRecorder get() {
    return newInstance(routeRepositoryProvider.get());
  }
}
