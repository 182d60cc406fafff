package com.veltavik.ui.home.routes;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.app.startup.ThemeInitializer;
import com.veltavik.auth.AuthManager;
import com.veltavik.billing.TeamsSubscriptionManager;
import com.veltavik.core.DeepLink;
import com.veltavik.core.repository.RouteRepository;
import com.veltavik.domain.interactors.AcceptPendingRoutes;
import com.veltavik.domain.interactors.CreateRoute;
import com.veltavik.domain.interactors.CreateSharedRoute;
import com.veltavik.domain.interactors.DeleteRoute;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetActiveTeam;
import com.veltavik.domain.interactors.GetAppUpdates;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.domain.interactors.GetRouteItem;
import com.veltavik.domain.interactors.GetSubscriptionInfo;
import com.veltavik.domain.interactors.GetUser;
import com.veltavik.domain.interactors.ImportSharedRoute;
import com.veltavik.domain.interactors.RenameRoute;
import com.veltavik.domain.interactors.RouteRefresher;
import com.veltavik.domain.interactors.SyncSettings;
import com.veltavik.domain.interactors.ValidateActiveRoute;
import com.veltavik.domain.privileges.UserPrivilegesManager;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.links.LinkIntentProvider;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.PushEvent;
import com.veltavik.utils.formatters.ApplicationUiFormatters;
import com.veltavik.utils.system.AppPackages;

/**
 * Builds RoutesViewModel from 36 dependency holders plus the SavedStateHandle, 37 constructor
 * arguments in all. Several fields are named after something other than the type they hold. For
 * example, kitStateProvider carries LogDispatcher, deviceStateProvider carries RouteRepository and
 * settingsRepositoryProvider carries ThemeInitializer. Go by type when adding or moving a
 * dependency.
 */
public final class RoutesViewModelFactory {
  private final j.a.a<Application> applicationProvider;
  private final j.a.a<GetUser> routeLoaderProvider;
  private final j.a.a<GetPagedRoutes> pagedRoutesProvider;
  private final j.a.a<GetActiveRouteSnapshot> activeRouteSnapshotProvider;
  private final j.a.a<CreateRoute> createRouteProvider;
  private final j.a.a<RenameRoute> routeUpdaterProvider;
  private final j.a.a<GetRouteItem> routeMutatorProvider;
  private final j.a.a<DeleteRoute> deleteRouteProvider;
  private final j.a.a<RouteRefresher> routeSyncProvider;
  private final j.a.a<ImportSharedRoute> importSharedRouteProvider;
  private final j.a.a<org.threeten.bp.format.c> dateTimeFormatterProvider;
  private final j.a.a<LinkIntentProvider> linkIntentProviderProvider;
  private final j.a.a<CreateSharedRoute> createSharedRouteProvider;
  private final j.a.a<AppPredicate> appPredicateProvider;
  private final j.a.a<GetSubscriptionInfo> subscriptionInfoProvider;
  private final j.a.a<TeamsSubscriptionManager> teamsSubscriptionManagerProvider;
  private final j.a.a<GetActiveTeam> activeTeamProvider;
  private final j.a.a<LocationProvider> locationProvider;
  private final j.a.a<EventTracking> eventTrackingProvider;
  private final j.a.a<RouteSorter> routeItemsProvider;
  private final j.a.a<UserPrivilegesManager> userPrivilegesProvider;
  private final j.a.a<AcceptPendingRoutes> acceptPendingRoutesProvider;
  /**
   * The two EventQueue holders differ only in type argument. The compiler still rejects a swap
   * between PushEvent and DeepLink as long as every signature keeps the generic type.
   */
  private final j.a.a<EventQueue<PushEvent>> utilsEventQueueProvider;
  private final j.a.a<LogDispatcher> kitStateProvider;
  private final j.a.a<ApplicationUiFormatters> formatterProvider;
  private final j.a.a<GetAppUpdates> appUpdatesProvider;
  private final j.a.a<AppPackages> systemInfoProvider;
  private final j.a.a<AuthManager> authManagerProvider;
  private final j.a.a<SyncSettings> syncSettingsProvider;
  private final j.a.a<ThemeInitializer> settingsRepositoryProvider;
  private final j.a.a<PermissionManager> permissionManagerProvider;
  private final j.a.a<ValidateActiveRoute> validateActiveRouteProvider;
  private final j.a.a<RouteRepository> deviceStateProvider;
  private final j.a.a<Lifecycle> lifecycleProvider;
  private final j.a.a<EventQueue<DeepLink>> coreEventQueueProvider;
  private final j.a.a<GetFeatures> featuresProvider;

  /**
   * All 36 types are distinct, so a reordering among this constructor, create and newInstance
   * fails to compile instead of wiring the wrong object. Keep the field, constructor, create and
   * newInstance lists in one order anyway.
   */
  public RoutesViewModelFactory(j.a.a<Application> applicationProvider, j.a.a<GetUser> routeLoaderProvider, j.a.a<GetPagedRoutes> pagedRoutesProvider, j.a.a<GetActiveRouteSnapshot> activeRouteSnapshotProvider, j.a.a<CreateRoute> createRouteProvider, j.a.a<RenameRoute> routeUpdaterProvider, j.a.a<GetRouteItem> routeMutatorProvider, j.a.a<DeleteRoute> deleteRouteProvider, j.a.a<RouteRefresher> routeSyncProvider, j.a.a<ImportSharedRoute> importSharedRouteProvider, j.a.a<org.threeten.bp.format.c> dateTimeFormatterProvider, j.a.a<LinkIntentProvider> linkIntentProviderProvider, j.a.a<CreateSharedRoute> createSharedRouteProvider, j.a.a<AppPredicate> appPredicateProvider, j.a.a<GetSubscriptionInfo> subscriptionInfoProvider, j.a.a<TeamsSubscriptionManager> teamsSubscriptionManagerProvider, j.a.a<GetActiveTeam> activeTeamProvider, j.a.a<LocationProvider> locationProvider, j.a.a<EventTracking> eventTrackingProvider, j.a.a<RouteSorter> routeItemsProvider, j.a.a<UserPrivilegesManager> userPrivilegesProvider, j.a.a<AcceptPendingRoutes> acceptPendingRoutesProvider, j.a.a<EventQueue<PushEvent>> utilsEventQueueProvider, j.a.a<LogDispatcher> kitStateProvider, j.a.a<ApplicationUiFormatters> formatterProvider, j.a.a<GetAppUpdates> appUpdatesProvider, j.a.a<AppPackages> systemInfoProvider, j.a.a<AuthManager> authManagerProvider, j.a.a<SyncSettings> syncSettingsProvider, j.a.a<ThemeInitializer> settingsRepositoryProvider, j.a.a<PermissionManager> permissionManagerProvider, j.a.a<ValidateActiveRoute> validateActiveRouteProvider, j.a.a<RouteRepository> deviceStateProvider, j.a.a<Lifecycle> lifecycleProvider, j.a.a<EventQueue<DeepLink>> coreEventQueueProvider, j.a.a<GetFeatures> featuresProvider) {
    this.applicationProvider = applicationProvider;
    this.routeLoaderProvider = routeLoaderProvider;
    this.pagedRoutesProvider = pagedRoutesProvider;
    this.activeRouteSnapshotProvider = activeRouteSnapshotProvider;
    this.createRouteProvider = createRouteProvider;
    this.routeUpdaterProvider = routeUpdaterProvider;
    this.routeMutatorProvider = routeMutatorProvider;
    this.deleteRouteProvider = deleteRouteProvider;
    this.routeSyncProvider = routeSyncProvider;
    this.importSharedRouteProvider = importSharedRouteProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.linkIntentProviderProvider = linkIntentProviderProvider;
    this.createSharedRouteProvider = createSharedRouteProvider;
    this.appPredicateProvider = appPredicateProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
    this.teamsSubscriptionManagerProvider = teamsSubscriptionManagerProvider;
    this.activeTeamProvider = activeTeamProvider;
    this.locationProvider = locationProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.routeItemsProvider = routeItemsProvider;
    this.userPrivilegesProvider = userPrivilegesProvider;
    this.acceptPendingRoutesProvider = acceptPendingRoutesProvider;
    this.utilsEventQueueProvider = utilsEventQueueProvider;
    this.kitStateProvider = kitStateProvider;
    this.formatterProvider = formatterProvider;
    this.appUpdatesProvider = appUpdatesProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.authManagerProvider = authManagerProvider;
    this.syncSettingsProvider = syncSettingsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.validateActiveRouteProvider = validateActiveRouteProvider;
    this.deviceStateProvider = deviceStateProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.coreEventQueueProvider = coreEventQueueProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Static entry point; forwards the 36 holders to the constructor unchanged.
   */
  public static RoutesViewModelFactory create(j.a.a<Application> applicationProvider, j.a.a<GetUser> routeLoaderProvider, j.a.a<GetPagedRoutes> pagedRoutesProvider, j.a.a<GetActiveRouteSnapshot> activeRouteSnapshotProvider, j.a.a<CreateRoute> createRouteProvider, j.a.a<RenameRoute> routeUpdaterProvider, j.a.a<GetRouteItem> routeMutatorProvider, j.a.a<DeleteRoute> deleteRouteProvider, j.a.a<RouteRefresher> routeSyncProvider, j.a.a<ImportSharedRoute> importSharedRouteProvider, j.a.a<org.threeten.bp.format.c> dateTimeFormatterProvider, j.a.a<LinkIntentProvider> linkIntentProviderProvider, j.a.a<CreateSharedRoute> createSharedRouteProvider, j.a.a<AppPredicate> appPredicateProvider, j.a.a<GetSubscriptionInfo> subscriptionInfoProvider, j.a.a<TeamsSubscriptionManager> teamsSubscriptionManagerProvider, j.a.a<GetActiveTeam> activeTeamProvider, j.a.a<LocationProvider> locationProvider, j.a.a<EventTracking> eventTrackingProvider, j.a.a<RouteSorter> routeItemsProvider, j.a.a<UserPrivilegesManager> userPrivilegesProvider, j.a.a<AcceptPendingRoutes> acceptPendingRoutesProvider, j.a.a<EventQueue<PushEvent>> utilsEventQueueProvider, j.a.a<LogDispatcher> kitStateProvider, j.a.a<ApplicationUiFormatters> formatterProvider, j.a.a<GetAppUpdates> appUpdatesProvider, j.a.a<AppPackages> systemInfoProvider, j.a.a<AuthManager> authManagerProvider, j.a.a<SyncSettings> syncSettingsProvider, j.a.a<ThemeInitializer> settingsRepositoryProvider, j.a.a<PermissionManager> permissionManagerProvider, j.a.a<ValidateActiveRoute> validateActiveRouteProvider, j.a.a<RouteRepository> deviceStateProvider, j.a.a<Lifecycle> lifecycleProvider, j.a.a<EventQueue<DeepLink>> coreEventQueueProvider, j.a.a<GetFeatures> featuresProvider) {
    return new RoutesViewModelFactory(applicationProvider, routeLoaderProvider, pagedRoutesProvider, activeRouteSnapshotProvider, createRouteProvider, routeUpdaterProvider, routeMutatorProvider, deleteRouteProvider, routeSyncProvider, importSharedRouteProvider, dateTimeFormatterProvider, linkIntentProviderProvider, createSharedRouteProvider, appPredicateProvider, subscriptionInfoProvider, teamsSubscriptionManagerProvider, activeTeamProvider, locationProvider, eventTrackingProvider, routeItemsProvider, userPrivilegesProvider, acceptPendingRoutesProvider, utilsEventQueueProvider, kitStateProvider, formatterProvider, appUpdatesProvider, systemInfoProvider, authManagerProvider, syncSettingsProvider, settingsRepositoryProvider, permissionManagerProvider, validateActiveRouteProvider, deviceStateProvider, lifecycleProvider, coreEventQueueProvider, featuresProvider);
  }

  /**
   * Order must match the RoutesViewModel constructor: the handle first, then application and the
   * rest in field order. Adding a dependency means touching the fields, the constructor, create,
   * newInstance and createViewModel together.
   */
  public static RoutesViewModel newInstance(SavedStateHandle savedStateHandle, Application application, GetUser routeLoaderProvider, GetPagedRoutes pagedRoutesProvider, GetActiveRouteSnapshot activeRouteSnapshotProvider, CreateRoute createRouteProvider, RenameRoute routeUpdaterProvider, GetRouteItem routeMutatorProvider, DeleteRoute deleteRouteProvider, RouteRefresher routeSyncProvider, ImportSharedRoute importSharedRouteProvider, org.threeten.bp.format.c dateTimeFormatterProvider, LinkIntentProvider linkIntentProviderProvider, CreateSharedRoute createSharedRouteProvider, AppPredicate appPredicateProvider, GetSubscriptionInfo subscriptionInfoProvider, TeamsSubscriptionManager teamsSubscriptionManagerProvider, GetActiveTeam activeTeamProvider, LocationProvider locationProvider, EventTracking eventTrackingProvider, RouteSorter routeItemsProvider, UserPrivilegesManager userPrivilegesProvider, AcceptPendingRoutes acceptPendingRoutesProvider, EventQueue<PushEvent> utilsEventQueueProvider, LogDispatcher kitStateProvider, ApplicationUiFormatters formatterProvider, GetAppUpdates appUpdatesProvider, AppPackages systemInfoProvider, AuthManager authManagerProvider, SyncSettings syncSettingsProvider, ThemeInitializer settingsRepositoryProvider, PermissionManager permissionManagerProvider, ValidateActiveRoute validateActiveRouteProvider, RouteRepository deviceStateProvider, Lifecycle lifecycleProvider, EventQueue<DeepLink> coreEventQueueProvider, GetFeatures featuresProvider) {
    return new RoutesViewModel(savedStateHandle, application, routeLoaderProvider, pagedRoutesProvider, activeRouteSnapshotProvider, createRouteProvider, routeUpdaterProvider, routeMutatorProvider, deleteRouteProvider, routeSyncProvider, importSharedRouteProvider, dateTimeFormatterProvider, linkIntentProviderProvider, createSharedRouteProvider, appPredicateProvider, subscriptionInfoProvider, teamsSubscriptionManagerProvider, activeTeamProvider, locationProvider, eventTrackingProvider, routeItemsProvider, userPrivilegesProvider, acceptPendingRoutesProvider, utilsEventQueueProvider, kitStateProvider, formatterProvider, appUpdatesProvider, systemInfoProvider, authManagerProvider, syncSettingsProvider, settingsRepositoryProvider, permissionManagerProvider, validateActiveRouteProvider, deviceStateProvider, lifecycleProvider, coreEventQueueProvider, featuresProvider);
  }

  /**
   * Calls get() on all 36 holders for every view model built, and caches nothing in this factory.
   * The handle is supplied by the caller because it belongs to a single view model.
   */
  public RoutesViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, applicationProvider.get(), routeLoaderProvider.get(), pagedRoutesProvider.get(), activeRouteSnapshotProvider.get(), createRouteProvider.get(), routeUpdaterProvider.get(), routeMutatorProvider.get(), deleteRouteProvider.get(), routeSyncProvider.get(), importSharedRouteProvider.get(), dateTimeFormatterProvider.get(), linkIntentProviderProvider.get(), createSharedRouteProvider.get(), appPredicateProvider.get(), subscriptionInfoProvider.get(), teamsSubscriptionManagerProvider.get(), activeTeamProvider.get(), locationProvider.get(), eventTrackingProvider.get(), routeItemsProvider.get(), userPrivilegesProvider.get(), acceptPendingRoutesProvider.get(), utilsEventQueueProvider.get(), kitStateProvider.get(), formatterProvider.get(), appUpdatesProvider.get(), systemInfoProvider.get(), authManagerProvider.get(), syncSettingsProvider.get(), settingsRepositoryProvider.get(), permissionManagerProvider.get(), validateActiveRouteProvider.get(), deviceStateProvider.get(), lifecycleProvider.get(), coreEventQueueProvider.get(), featuresProvider.get());
  }
}
