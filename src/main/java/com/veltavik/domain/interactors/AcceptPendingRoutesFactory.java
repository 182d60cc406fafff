/*
 * Builds AcceptPendingRoutes from a CoroutineScope, a RouteRepository and a GetPagedRoutes. get()
 * resolves the three providers in that order and passes them to newInstance, which creates a new
 * interactor on each call.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AcceptPendingRoutesFactory implements Factory<AcceptPendingRoutes> {
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Named sessionProvider but typed RouteRepository; its value is passed as the second constructor
   * argument.
   */
  private final Provider<RouteRepository> sessionProvider;

  /**
   * Supplies a GetPagedRoutes interactor, so constructing this one also resolves that dependency.
   */
  private final Provider<GetPagedRoutes> getPagedRoutesProvider;

  public AcceptPendingRoutesFactory(Provider<CoroutineScope> scopeProvider,
      Provider<RouteRepository> sessionProvider, Provider<GetPagedRoutes> getPagedRoutesProvider) {
    this.scopeProvider = scopeProvider;
    this.sessionProvider = sessionProvider;
    this.getPagedRoutesProvider = getPagedRoutesProvider;
  }

  @Override
  public AcceptPendingRoutes get() {
    // The scope is resolved first; a failing provider stops the later lookups.
    return newInstance(scopeProvider.get(), sessionProvider.get(), getPagedRoutesProvider.get());
  }

  public static AcceptPendingRoutesFactory create(Provider<CoroutineScope> scopeProvider,
      Provider<RouteRepository> sessionProvider, Provider<GetPagedRoutes> getPagedRoutesProvider) {
    return new AcceptPendingRoutesFactory(scopeProvider, sessionProvider, getPagedRoutesProvider);
  }

  public static AcceptPendingRoutes newInstance(CoroutineScope scope, RouteRepository session,
      GetPagedRoutes getPagedRoutes) {
    return new AcceptPendingRoutes(scope, session, getPagedRoutes);
  }
}
