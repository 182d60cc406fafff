/*
 * Provides ImportSharedRoute instances built from a RouteRepository, a RouteRefresher, a GetUser
 * and a UserUtils. The factory keeps one provider per dependency; get() resolves them and calls
 * newInstance, which invokes the constructor with the values in the same order and returns a new
 * object every time.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.domain.utils.UserUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImportSharedRouteFactory implements Factory<ImportSharedRoute> {
  /**
   * Named sessionProvider but typed RouteRepository, the first constructor argument.
   */
  private final Provider<RouteRepository> sessionProvider;

  /**
   * Named updateActiveRouteProvider; supplies the same RouteRefresher type CreateRouteFactory
   * stores as routeMapperProvider.
   */
  private final Provider<RouteRefresher> updateActiveRouteProvider;

  private final Provider<GetUser> subscriptionStatusProvider;

  /**
   * Supplies UserUtils, last in every argument list here.
   */
  private final Provider<UserUtils> userUtilsProvider;

  public ImportSharedRouteFactory(Provider<RouteRepository> sessionProvider,
      Provider<RouteRefresher> updateActiveRouteProvider, Provider<GetUser> subscriptionStatusProvider,
      Provider<UserUtils> userUtilsProvider) {
    this.sessionProvider = sessionProvider;
    this.updateActiveRouteProvider = updateActiveRouteProvider;
    this.subscriptionStatusProvider = subscriptionStatusProvider;
    this.userUtilsProvider = userUtilsProvider;
  }

  @Override
  public ImportSharedRoute get() {
    // Resolves RouteRepository, RouteRefresher, GetUser and UserUtils in that order; one that
    // throws stops the rest.
    return newInstance(sessionProvider.get(), updateActiveRouteProvider.get(), subscriptionStatusProvider.get(), userUtilsProvider.get());
  }

  public static ImportSharedRouteFactory create(Provider<RouteRepository> sessionProvider,
      Provider<RouteRefresher> updateActiveRouteProvider, Provider<GetUser> subscriptionStatusProvider,
      Provider<UserUtils> userUtilsProvider) {
    // Keeps the providers without calling them.
    return new ImportSharedRouteFactory(sessionProvider, updateActiveRouteProvider, subscriptionStatusProvider, userUtilsProvider);
  }

  public static ImportSharedRoute newInstance(RouteRepository session,
      RouteRefresher updateActiveRoute, GetUser subscriptionStatus, UserUtils userUtils) {
    return new ImportSharedRoute(session, updateActiveRoute, subscriptionStatus, userUtils);
  }
}
