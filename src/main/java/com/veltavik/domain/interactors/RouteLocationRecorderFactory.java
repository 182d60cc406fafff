/*
 * Provides RouteLocationRecorder objects. get() asks the stored provider for a RouteRepository and
 * passes it to newInstance, which constructs a new recorder each time.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

public final class RouteLocationRecorderFactory implements dagger.internal.Factory<RouteLocationRecorder> {
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  /**
   * Only stores the provider, so a failing RouteRepository provider surfaces at get(), not here.
   */
  public RouteLocationRecorderFactory(javax.inject.Provider<RouteRepository> routeRepository) {
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static RouteLocationRecorderFactory create(javax.inject.Provider<RouteRepository> routeRepository) {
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
