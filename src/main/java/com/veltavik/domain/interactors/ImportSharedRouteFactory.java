package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.domain.utils.UserUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImportSharedRouteFactory implements Factory<ImportSharedRoute> {
  private final Provider<RouteRepository> sessionProvider;

  /**
   * Despite the name, this supplies RouteRefresher, the second ImportSharedRoute argument.
   */
  private final Provider<RouteRefresher> routeMapperProvider;

  /**
   * Supplies GetUser. Each ImportSharedRoute receives whatever instance this provider returns,
   * whether shared or fresh.
   */
  private final Provider<GetUser> subscriptionStatusProvider;

  private final Provider<UserUtils> userUtilsProvider;

  public ImportSharedRouteFactory(Provider<RouteRepository> sessionProvider,
      Provider<RouteRefresher> routeMapperProvider, Provider<GetUser> subscriptionStatusProvider,
      Provider<UserUtils> userUtilsProvider) {
    this.sessionProvider = sessionProvider;
    this.routeMapperProvider = routeMapperProvider;
    this.subscriptionStatusProvider = subscriptionStatusProvider;
    this.userUtilsProvider = userUtilsProvider;
  }

  @Override
  public ImportSharedRoute get() {
    // Resolves RouteRepository, RouteRefresher, GetUser and UserUtils in that order; one that
    // throws stops the rest.
    return newInstance(sessionProvider.get(), routeMapperProvider.get(), subscriptionStatusProvider.get(), userUtilsProvider.get());
  }

  public static ImportSharedRouteFactory create(Provider<RouteRepository> sessionProvider,
      Provider<RouteRefresher> routeMapperProvider, Provider<GetUser> subscriptionStatusProvider,
      Provider<UserUtils> userUtilsProvider) {
    return new ImportSharedRouteFactory(sessionProvider, routeMapperProvider, subscriptionStatusProvider, userUtilsProvider);
  }

  public static ImportSharedRoute newInstance(RouteRepository session,
      RouteRefresher routeMapper, GetUser subscriptionStatus, UserUtils userUtils) {
    return new ImportSharedRoute(session, routeMapper, subscriptionStatus, userUtils);
  }
}
