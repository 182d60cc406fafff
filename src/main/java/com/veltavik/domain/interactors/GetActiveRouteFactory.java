/*
 * Builds GetActiveRoute from a Kotlin coroutine scope, the GetUser interactor, the route
 * repository and a log dispatcher. All four arrive as providers and are resolved together when
 * get() runs. They are then passed in the same order to newInstance and on to the GetActiveRoute
 * constructor.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.kit.logging.LogDispatcher;

public final class GetActiveRouteFactory implements dagger.internal.Factory<GetActiveRoute> {
  /**
   * A kotlinx.coroutines.CoroutineScope bound for injection. The scope's lifetime, not this
   * factory's, governs any coroutines the resulting GetActiveRoute starts in it.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scopeProvider;
  
  private final javax.inject.Provider<GetUser> getUserProvider;
  
  private final javax.inject.Provider<RouteRepository> routeRepositoryProvider;
  
  private final javax.inject.Provider<LogDispatcher> loggerProvider;
  
  public GetActiveRouteFactory(javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scope, javax.inject.Provider<GetUser> getUser,
      javax.inject.Provider<RouteRepository> routeRepository, javax.inject.Provider<LogDispatcher> logger) {
    this.scopeProvider = scope;
    this.getUserProvider = getUser;
    this.routeRepositoryProvider = routeRepository;
    this.loggerProvider = logger;
  }
  
  public static GetActiveRouteFactory create(javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scope,
      javax.inject.Provider<GetUser> getUser, javax.inject.Provider<RouteRepository> routeRepository, javax.inject.Provider<LogDispatcher> logger) {
    return new GetActiveRouteFactory(scope, getUser, routeRepository, logger);
  }
  
  public static GetActiveRoute newInstance(kotlinx.coroutines.CoroutineScope scope, GetUser getUser,
      RouteRepository routeRepository, LogDispatcher logger) {
    return new GetActiveRoute(scope, getUser, routeRepository, logger);
  }

  @Override
  public GetActiveRoute get() {
    // No instance is reused: a second get() constructs another GetActiveRoute.
    return newInstance(scopeProvider.get(), getUserProvider.get(), routeRepositoryProvider.get(), loggerProvider.get());
  }
}
