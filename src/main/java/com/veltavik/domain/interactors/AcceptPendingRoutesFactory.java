package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import kotlinx.coroutines.j0;

import h.b.e_2;
import j.a.a;

public final class AcceptPendingRoutesFactory implements e_2<AcceptPendingRoutes> {
  private final a<j0> scopeProvider;

  /**
   * Supplies the RouteRepository, passed second, between the scope and GetPagedRoutes.
   */
  private final a<RouteRepository> sessionProvider;

  private final a<GetPagedRoutes> getPagedRoutesProvider;

  public AcceptPendingRoutesFactory(a<j0> scopeProvider,
      a<RouteRepository> sessionProvider, a<GetPagedRoutes> getPagedRoutesProvider) {
    this.scopeProvider = scopeProvider;
    this.sessionProvider = sessionProvider;
    this.getPagedRoutesProvider = getPagedRoutesProvider;
  }

  @Override
  public AcceptPendingRoutes get() {
    // Builds a new AcceptPendingRoutes per call. The scope provider runs first, so it is invoked
    // even if a later provider throws.
    return newInstance(scopeProvider.get(), sessionProvider.get(), getPagedRoutesProvider.get());
  }

  public static AcceptPendingRoutesFactory create(a<j0> scopeProvider,
      a<RouteRepository> sessionProvider, a<GetPagedRoutes> getPagedRoutesProvider) {
    return new AcceptPendingRoutesFactory(scopeProvider, sessionProvider, getPagedRoutesProvider);
  }

  public static AcceptPendingRoutes newInstance(j0 scope, RouteRepository session,
      GetPagedRoutes getPagedRoutes) {
    return new AcceptPendingRoutes(scope, session, getPagedRoutes);
  }
}
