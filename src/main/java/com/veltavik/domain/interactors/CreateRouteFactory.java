package com.veltavik.domain.interactors;

import com.veltavik.api.search.PlaceSearcher;
import com.veltavik.core.repository.RouteRepository;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.utils.UserUtils;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.kit.repository.Transaction;

import h.b.e_2;
import j.a.a;

/**
 * Ten providers, none resolved until get(). Constructing this object only assigns fields, so it
 * reaches no location, search or settings code.
 */
public final class CreateRouteFactory implements e_2<CreateRoute> {
  private final a<UpdateActiveRoute> routeMapperProvider;

  private final a<RouteRepository> sessionProvider;

  private final a<Transaction> repositoryProvider;

  private final a<SettingsStore> preferencesProvider;

  /**
   * Despite the name, this supplies a LocationProvider value. In newInstance, the locationProvider
   * parameter is that value, not a provider.
   */
  private final a<LocationProvider> locationProvider;

  private final a<PlaceSearcher> searchClientProvider;

  private final a<CreateWaypoint> createWaypointProvider;

  private final a<UpdateSettings> updateSettingsProvider;

  private final a<GetUser> subscriptionStatusProvider;

  private final a<UserUtils> userUtilsProvider;

  public CreateRouteFactory(a<UpdateActiveRoute> routeMapperProvider,
      a<RouteRepository> sessionProvider, a<Transaction> repositoryProvider,
      a<SettingsStore> preferencesProvider, a<LocationProvider> locationProvider,
      a<PlaceSearcher> searchClientProvider, a<CreateWaypoint> createWaypointProvider,
      a<UpdateSettings> updateSettingsProvider, a<GetUser> subscriptionStatusProvider,
      a<UserUtils> userUtilsProvider) {
    this.routeMapperProvider = routeMapperProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationProvider = locationProvider;
    this.searchClientProvider = searchClientProvider;
    this.createWaypointProvider = createWaypointProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.subscriptionStatusProvider = subscriptionStatusProvider;
    this.userUtilsProvider = userUtilsProvider;
  }

  @Override
  public CreateRoute get() {
    // Resolves all ten in argument order on every call. For example, a throw from the location
    // lookup leaves search, waypoints, settings, GetUser and UserUtils unresolved.
    return newInstance(routeMapperProvider.get(), sessionProvider.get(), repositoryProvider.get(), preferencesProvider.get(), locationProvider.get(), searchClientProvider.get(), createWaypointProvider.get(), updateSettingsProvider.get(), subscriptionStatusProvider.get(), userUtilsProvider.get());
  }

  public static CreateRouteFactory create(a<UpdateActiveRoute> routeMapperProvider,
      a<RouteRepository> sessionProvider, a<Transaction> repositoryProvider,
      a<SettingsStore> preferencesProvider, a<LocationProvider> locationProvider,
      a<PlaceSearcher> searchClientProvider, a<CreateWaypoint> createWaypointProvider,
      a<UpdateSettings> updateSettingsProvider, a<GetUser> subscriptionStatusProvider,
      a<UserUtils> userUtilsProvider) {
    return new CreateRouteFactory(routeMapperProvider, sessionProvider, repositoryProvider, preferencesProvider, locationProvider, searchClientProvider, createWaypointProvider, updateSettingsProvider, subscriptionStatusProvider, userUtilsProvider);
  }

  /**
   * Order must mirror the CreateRoute constructor: UpdateActiveRoute, RouteRepository,
   * Transaction, SettingsStore, LocationProvider, PlaceSearcher, CreateWaypoint, UpdateSettings,
   * GetUser, UserUtils.
   */
  public static CreateRoute newInstance(UpdateActiveRoute routeMapper, RouteRepository session,
      Transaction repository, SettingsStore preferences, LocationProvider locationProvider,
      PlaceSearcher searchClient, CreateWaypoint createWaypoint, UpdateSettings updateSettings,
      GetUser subscriptionStatus, UserUtils userUtils) {
    return new CreateRoute(routeMapper, session, repository, preferences, locationProvider, searchClient, createWaypoint, updateSettings, subscriptionStatus, userUtils);
  }
}
