package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.kit.logging.LogDispatcher;

/**
 * Factory for GetActiveRoute, combining a j0 value, GetUser, the route repository and a
 * LogDispatcher.
 */
public final class GetActiveRouteFactory implements h.b.e_2<GetActiveRoute> {
  private final j.a.a<kotlinx.coroutines.j0> scopeProvider;
  
  private final j.a.a<GetUser> getUserProvider;
  
  private final j.a.a<RouteRepository> routeRepositoryProvider;
  
  private final j.a.a<LogDispatcher> loggerProvider;
  
  public GetActiveRouteFactory(j.a.a<kotlinx.coroutines.j0> scope, j.a.a<GetUser> getUser,
      j.a.a<RouteRepository> routeRepository, j.a.a<LogDispatcher> logger) {
    this.scopeProvider = scope;
    this.getUserProvider = getUser;
    this.routeRepositoryProvider = routeRepository;
    this.loggerProvider = logger;
  }
  
  public static GetActiveRouteFactory create(j.a.a<kotlinx.coroutines.j0> scope,
      j.a.a<GetUser> getUser, j.a.a<RouteRepository> routeRepository, j.a.a<LogDispatcher> logger) {
    return new GetActiveRouteFactory(scope, getUser, routeRepository, logger);
  }
  
  /**
   * Position must follow the GetActiveRoute constructor: scope, getUser, routeRepository, logger.
   */
  public static GetActiveRoute newInstance(kotlinx.coroutines.j0 scope, GetUser getUser,
      RouteRepository routeRepository, LogDispatcher logger) {
    return new GetActiveRoute(scope, getUser, routeRepository, logger);
  }

  /**
   * Each call queries all four providers and returns a new GetActiveRoute; no instance is reused.
   */
  @Override
  public GetActiveRoute get() {
    return newInstance(scopeProvider.get(), getUserProvider.get(), routeRepositoryProvider.get(), loggerProvider.get());
  }
}
