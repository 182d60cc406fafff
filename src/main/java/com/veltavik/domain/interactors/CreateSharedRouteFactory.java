/*
 * Supplies CreateSharedRoute instances for dependency injection. The component passes in providers
 * for a RenameRoute interactor and a RouteRepository. Every get() pulls one value from each
 * provider and constructs a new CreateSharedRoute through newInstance.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;

public final class CreateSharedRouteFactory implements dagger.internal.Factory<CreateSharedRoute> {
  /**
   * Held as a provider rather than as a value, so RenameRoute is looked up on every get() instead
   * of once at construction.
   */
  private final javax.inject.Provider<RenameRoute> renameRouteProvider;
  
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  public CreateSharedRouteFactory(javax.inject.Provider<RenameRoute> renameRoute,
      javax.inject.Provider<RouteRepository> routeRepository) {
    this.renameRouteProvider = renameRoute;
    this.routeRepositoryProvider = routeRepository;
  }
  
  public static CreateSharedRouteFactory create(javax.inject.Provider<RenameRoute> renameRoute,
      javax.inject.Provider<RouteRepository> routeRepository) {
    return new CreateSharedRouteFactory(renameRoute, routeRepository);
  }
  
  public static CreateSharedRoute newInstance(RenameRoute renameRoute,
      RouteRepository routeRepository) {
    return new CreateSharedRoute(renameRoute, routeRepository);
  }

  @Override
  public CreateSharedRoute get() {
    return newInstance(renameRouteProvider.get(), routeRepositoryProvider.get());
  }
}
