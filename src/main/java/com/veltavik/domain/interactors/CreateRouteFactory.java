/*
 * Assembles CreateRoute, which takes more dependencies than any other type built by these
 * factories: ten providers, whose types and order appear on newInstance. get() resolves each
 * provider once and passes the ten values to newInstance, which calls the constructor. create()
 * and the constructor only store providers, and nothing is memoized, so each get() yields a fresh
 * CreateRoute.
 */
package com.veltavik.domain.interactors;

import com.veltavik.api.search.PlaceSearcher;
import com.veltavik.core.repository.RouteRepository;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.utils.UserUtils;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.kit.repository.Transaction;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateRouteFactory implements Factory<CreateRoute> {
  /**
   * Named routeMapperProvider but supplies a RouteRefresher, the first constructor argument;
   * ImportSharedRouteFactory calls the same type updateActiveRouteProvider.
   */
  private final Provider<RouteRefresher> routeMapperProvider;

  /**
   * Named sessionProvider but typed RouteRepository.
   */
  private final Provider<RouteRepository> sessionProvider;

  /**
   * Named repositoryProvider but supplies a Transaction, as in ClearStopsFactory.
   */
  private final Provider<Transaction> repositoryProvider;

  /**
   * Typed SettingsStore; the same type is passed as preferences to UploadSettingsMigration.
   */
  private final Provider<SettingsStore> preferencesProvider;

  /**
   * In newInstance, the locationProvider parameter is the supplied value, not a provider.
   */
  private final Provider<LocationProvider> locationProviderProvider;

  /**
   * Named searchClientProvider; supplies a PlaceSearcher.
   */
  private final Provider<PlaceSearcher> searchClientProvider;

  /**
   * Supplies another interactor, CreateWaypoint, resolved as part of building this one.
   */
  private final Provider<CreateWaypoint> createWaypointProvider;

  private final Provider<UpdateSettings> updateSettingsProvider;

  /**
   * Named subscriptionStatusProvider but typed GetUser; GetSubscriptionInfoFactory and
   * ImportSharedRouteFactory use the same name for it.
   */
  private final Provider<GetUser> subscriptionStatusProvider;

  private final Provider<UserUtils> userUtilsProvider;

  public CreateRouteFactory(Provider<RouteRefresher> routeMapperProvider,
      Provider<RouteRepository> sessionProvider, Provider<Transaction> repositoryProvider,
      Provider<SettingsStore> preferencesProvider, Provider<LocationProvider> locationProviderProvider,
      Provider<PlaceSearcher> searchClientProvider, Provider<CreateWaypoint> createWaypointProvider,
      Provider<UpdateSettings> updateSettingsProvider, Provider<GetUser> subscriptionStatusProvider,
      Provider<UserUtils> userUtilsProvider) {
    this.routeMapperProvider = routeMapperProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.searchClientProvider = searchClientProvider;
    this.createWaypointProvider = createWaypointProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.subscriptionStatusProvider = subscriptionStatusProvider;
    this.userUtilsProvider = userUtilsProvider;
  }

  @Override
  public CreateRoute get() {
    // All ten providers are called in order on each get(); any one throwing aborts construction
    // and skips the rest.
    return newInstance(routeMapperProvider.get(), sessionProvider.get(), repositoryProvider.get(), preferencesProvider.get(), locationProviderProvider.get(), searchClientProvider.get(), createWaypointProvider.get(), updateSettingsProvider.get(), subscriptionStatusProvider.get(), userUtilsProvider.get());
  }

  public static CreateRouteFactory create(Provider<RouteRefresher> routeMapperProvider,
      Provider<RouteRepository> sessionProvider, Provider<Transaction> repositoryProvider,
      Provider<SettingsStore> preferencesProvider, Provider<LocationProvider> locationProviderProvider,
      Provider<PlaceSearcher> searchClientProvider, Provider<CreateWaypoint> createWaypointProvider,
      Provider<UpdateSettings> updateSettingsProvider, Provider<GetUser> subscriptionStatusProvider,
      Provider<UserUtils> userUtilsProvider) {
    // Stores the ten providers without resolving any of them.
    return new CreateRouteFactory(routeMapperProvider, sessionProvider, repositoryProvider, preferencesProvider, locationProviderProvider, searchClientProvider, createWaypointProvider, updateSettingsProvider, subscriptionStatusProvider, userUtilsProvider);
  }

  /**
   * Order must mirror the CreateRoute constructor: RouteRefresher, RouteRepository,
   * Transaction, SettingsStore, LocationProvider, PlaceSearcher, CreateWaypoint, UpdateSettings,
   * GetUser, UserUtils.
   */
  public static CreateRoute newInstance(RouteRefresher routeMapper, RouteRepository session,
      Transaction repository, SettingsStore preferences, LocationProvider locationProvider,
      PlaceSearcher searchClient, CreateWaypoint createWaypoint, UpdateSettings updateSettings,
      GetUser subscriptionStatus, UserUtils userUtils) {
    return new CreateRoute(routeMapper, session, repository, preferences, locationProvider, searchClient, createWaypoint, updateSettings, subscriptionStatus, userUtils);
  }
}
