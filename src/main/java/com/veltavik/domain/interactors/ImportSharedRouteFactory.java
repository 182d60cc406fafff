package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.domain.utils.UserUtils;

import h.b.e_2;
import j.a.a;

public final class ImportSharedRouteFactory implements e_2<ImportSharedRoute> {
  private final a<RouteRepository> sessionProvider;

  /**
   * Despite the name, this supplies UpdateActiveRoute, the second ImportSharedRoute argument.
   */
  private final a<UpdateActiveRoute> routeMapperProvider;

  /**
   * Supplies GetUser. Each ImportSharedRoute receives whatever instance this provider returns,
   * whether shared or fresh.
   */
  private final a<GetUser> subscriptionStatusProvider;

  private final a<UserUtils> userUtilsProvider;

  public ImportSharedRouteFactory(a<RouteRepository> sessionProvider,
      a<UpdateActiveRoute> routeMapperProvider, a<GetUser> subscriptionStatusProvider,
      a<UserUtils> userUtilsProvider) {
    this.sessionProvider = sessionProvider;
    this.routeMapperProvider = routeMapperProvider;
    this.subscriptionStatusProvider = subscriptionStatusProvider;
    this.userUtilsProvider = userUtilsProvider;
  }

  @Override
  public ImportSharedRoute get() {
    // Resolves RouteRepository, UpdateActiveRoute, GetUser and UserUtils in that order; one that
    // throws stops the rest.
    return newInstance(sessionProvider.get(), routeMapperProvider.get(), subscriptionStatusProvider.get(), userUtilsProvider.get());
  }

  public static ImportSharedRouteFactory create(a<RouteRepository> sessionProvider,
      a<UpdateActiveRoute> routeMapperProvider, a<GetUser> subscriptionStatusProvider,
      a<UserUtils> userUtilsProvider) {
    return new ImportSharedRouteFactory(sessionProvider, routeMapperProvider, subscriptionStatusProvider, userUtilsProvider);
  }

  public static ImportSharedRoute newInstance(RouteRepository session,
      UpdateActiveRoute routeMapper, GetUser subscriptionStatus, UserUtils userUtils) {
    return new ImportSharedRoute(session, routeMapper, subscriptionStatus, userUtils);
  }
}
