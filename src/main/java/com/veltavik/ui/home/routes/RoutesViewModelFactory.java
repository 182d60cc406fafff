/*
 * Builds RoutesViewModel instances from thirty-six injected dependency holders plus a
 * SavedStateHandle supplied with each call. The constructor or create captures the holders, and
 * they stay untouched until createViewModel runs. createViewModel resolves each holder and hands
 * the results, after the handle, to newInstance, the only place the view model constructor is
 * called. Nothing is cached between calls, so each view model receives whatever the holders return
 * at that moment. RoutesViewModelProvider wraps this class so it can be used through the
 * ViewModelFactory interface.
 */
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
 * All thirty-six dependency types are distinct, and the two EventQueue fields differ only in their
 * type argument. A value passed in the wrong position is therefore rejected at compile time unless
 * one type is assignable to the other. Go by the type, not the field name, to see what each holder
 * carries.
 */
public final class RoutesViewModelFactory {
  /**
   * The Application comes second in the view model constructor, directly after the handle, and it
   * is the only android.app type in the list.
   */
  private final javax.inject.Provider<Application> applicationProvider;
  /**
   * Supplies a GetUser interactor, whatever the field name suggests.
   */
  private final javax.inject.Provider<GetUser> routeLoaderProvider;
  private final javax.inject.Provider<GetPagedRoutes> pagedRoutesProvider;
  /**
   * This is the same GetActiveRouteSnapshot type the paywall factory injects. Each factory calls
   * get() on its own holder, so whether the two screens share one object follows from how the
   * binding is scoped, not from these classes.
   */
  private final javax.inject.Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider;
  private final javax.inject.Provider<CreateRoute> createRouteProvider;
  /**
   * Carries RenameRoute, and routeMutatorProvider below carries GetRouteItem, so neither name
   * describes its type.
   */
  private final javax.inject.Provider<RenameRoute> routeUpdaterProvider;
  private final javax.inject.Provider<GetRouteItem> routeMutatorProvider;
  private final javax.inject.Provider<DeleteRoute> deleteRouteProvider;
  /**
   * Carries RouteRefresher, which is a separate type from the SyncSettings holder further down.
   */
  private final javax.inject.Provider<RouteRefresher> routeSyncProvider;
  private final javax.inject.Provider<ImportSharedRoute> importSharedRouteProvider;
  /**
   * Formatter from the ThreeTen backport (org.threeten.bp), not java.time; the view model takes
   * exactly this type, so a java.time formatter cannot be passed here.
   */
  private final javax.inject.Provider<org.threeten.bp.format.DateTimeFormatter> dateTimeFormatterProvider;
  private final javax.inject.Provider<LinkIntentProvider> linkIntentProviderProvider;
  private final javax.inject.Provider<CreateSharedRoute> createSharedRouteProvider;
  private final javax.inject.Provider<AppPredicate> appPredicateProvider;
  private final javax.inject.Provider<GetSubscriptionInfo> subscriptionInfoProvider;
  private final javax.inject.Provider<TeamsSubscriptionManager> teamsSubscriptionManagerProvider;
  private final javax.inject.Provider<GetActiveTeam> activeTeamProvider;
  private final javax.inject.Provider<LocationProvider> locationProvider;
  /**
   * EventTracking also feeds RoutesFragment and PaywallViewModel. Each factory asks its own
   * holder, so whether they share one tracker depends on the binding.
   */
  private final javax.inject.Provider<EventTracking> eventTrackingProvider;
  /**
   * Supplies a RouteSorter. If this holder is RoutesStateFactory, whose get() builds a new sorter
   * each time, each view model gets its own sorter rather than a shared one.
   */
  private final javax.inject.Provider<RouteSorter> routeItemsProvider;
  private final javax.inject.Provider<UserPrivilegesManager> userPrivilegesProvider;
  private final javax.inject.Provider<AcceptPendingRoutes> acceptPendingRoutesProvider;
  /**
   * Queue of PushEvent values. coreEventQueueProvider holds a separate EventQueue of DeepLink, and
   * the type arguments keep the two from being swapped.
   */
  private final javax.inject.Provider<EventQueue<PushEvent>> utilsEventQueueProvider;
  /**
   * Carries a LogDispatcher, whatever the state-sounding name suggests.
   */
  private final javax.inject.Provider<LogDispatcher> kitStateProvider;
  private final javax.inject.Provider<ApplicationUiFormatters> formatterProvider;
  private final javax.inject.Provider<GetAppUpdates> appUpdatesProvider;
  /**
   * The same AppPackages type also reaches RoutesFragment through that fragment's
   * systemInfoProvider.
   */
  private final javax.inject.Provider<AppPackages> systemInfoProvider;
  private final javax.inject.Provider<AuthManager> authManagerProvider;
  private final javax.inject.Provider<SyncSettings> syncSettingsProvider;
  /**
   * Carries a ThemeInitializer, not a settings repository.
   */
  private final javax.inject.Provider<ThemeInitializer> settingsRepositoryProvider;
  private final javax.inject.Provider<PermissionManager> permissionManagerProvider;
  private final javax.inject.Provider<ValidateActiveRoute> validateActiveRouteProvider;
  /**
   * Carries the RouteRepository; the name refers to device state, but only the type decides what
   * the view model receives.
   */
  private final javax.inject.Provider<RouteRepository> deviceStateProvider;
  /**
   * The Lifecycle is taken from a holder at creation time; which lifecycle that is depends on the
   * binding, not on this class.
   */
  private final javax.inject.Provider<Lifecycle> lifecycleProvider;
  private final javax.inject.Provider<EventQueue<DeepLink>> coreEventQueueProvider;
  /**
   * Last parameter of the view model constructor. A dependency appended after it must also be
   * appended in the fields, the constructor, create, newInstance and createViewModel, in the same
   * position.
   */
  private final javax.inject.Provider<GetFeatures> featuresProvider;

  /**
   * Stores each holder in its field without calling get(), so no dependency is created or checked
   * for null until a view model is requested.
   */
  public RoutesViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<GetUser> routeLoaderProvider, javax.inject.Provider<GetPagedRoutes> pagedRoutesProvider, javax.inject.Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider, javax.inject.Provider<CreateRoute> createRouteProvider, javax.inject.Provider<RenameRoute> routeUpdaterProvider, javax.inject.Provider<GetRouteItem> routeMutatorProvider, javax.inject.Provider<DeleteRoute> deleteRouteProvider, javax.inject.Provider<RouteRefresher> routeSyncProvider, javax.inject.Provider<ImportSharedRoute> importSharedRouteProvider, javax.inject.Provider<org.threeten.bp.format.DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<LinkIntentProvider> linkIntentProviderProvider, javax.inject.Provider<CreateSharedRoute> createSharedRouteProvider, javax.inject.Provider<AppPredicate> appPredicateProvider, javax.inject.Provider<GetSubscriptionInfo> subscriptionInfoProvider, javax.inject.Provider<TeamsSubscriptionManager> teamsSubscriptionManagerProvider, javax.inject.Provider<GetActiveTeam> activeTeamProvider, javax.inject.Provider<LocationProvider> locationProvider, javax.inject.Provider<EventTracking> eventTrackingProvider, javax.inject.Provider<RouteSorter> routeItemsProvider, javax.inject.Provider<UserPrivilegesManager> userPrivilegesProvider, javax.inject.Provider<AcceptPendingRoutes> acceptPendingRoutesProvider, javax.inject.Provider<EventQueue<PushEvent>> utilsEventQueueProvider, javax.inject.Provider<LogDispatcher> kitStateProvider, javax.inject.Provider<ApplicationUiFormatters> formatterProvider, javax.inject.Provider<GetAppUpdates> appUpdatesProvider, javax.inject.Provider<AppPackages> systemInfoProvider, javax.inject.Provider<AuthManager> authManagerProvider, javax.inject.Provider<SyncSettings> syncSettingsProvider, javax.inject.Provider<ThemeInitializer> settingsRepositoryProvider, javax.inject.Provider<PermissionManager> permissionManagerProvider, javax.inject.Provider<ValidateActiveRoute> validateActiveRouteProvider, javax.inject.Provider<RouteRepository> deviceStateProvider, javax.inject.Provider<Lifecycle> lifecycleProvider, javax.inject.Provider<EventQueue<DeepLink>> coreEventQueueProvider, javax.inject.Provider<GetFeatures> featuresProvider) {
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
   * Static entry point that returns a new factory wired exactly as the constructor would, with the
   * same thirty-six holders in the same order.
   */
  public static RoutesViewModelFactory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<GetUser> routeLoaderProvider, javax.inject.Provider<GetPagedRoutes> pagedRoutesProvider, javax.inject.Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider, javax.inject.Provider<CreateRoute> createRouteProvider, javax.inject.Provider<RenameRoute> routeUpdaterProvider, javax.inject.Provider<GetRouteItem> routeMutatorProvider, javax.inject.Provider<DeleteRoute> deleteRouteProvider, javax.inject.Provider<RouteRefresher> routeSyncProvider, javax.inject.Provider<ImportSharedRoute> importSharedRouteProvider, javax.inject.Provider<org.threeten.bp.format.DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<LinkIntentProvider> linkIntentProviderProvider, javax.inject.Provider<CreateSharedRoute> createSharedRouteProvider, javax.inject.Provider<AppPredicate> appPredicateProvider, javax.inject.Provider<GetSubscriptionInfo> subscriptionInfoProvider, javax.inject.Provider<TeamsSubscriptionManager> teamsSubscriptionManagerProvider, javax.inject.Provider<GetActiveTeam> activeTeamProvider, javax.inject.Provider<LocationProvider> locationProvider, javax.inject.Provider<EventTracking> eventTrackingProvider, javax.inject.Provider<RouteSorter> routeItemsProvider, javax.inject.Provider<UserPrivilegesManager> userPrivilegesProvider, javax.inject.Provider<AcceptPendingRoutes> acceptPendingRoutesProvider, javax.inject.Provider<EventQueue<PushEvent>> utilsEventQueueProvider, javax.inject.Provider<LogDispatcher> kitStateProvider, javax.inject.Provider<ApplicationUiFormatters> formatterProvider, javax.inject.Provider<GetAppUpdates> appUpdatesProvider, javax.inject.Provider<AppPackages> systemInfoProvider, javax.inject.Provider<AuthManager> authManagerProvider, javax.inject.Provider<SyncSettings> syncSettingsProvider, javax.inject.Provider<ThemeInitializer> settingsRepositoryProvider, javax.inject.Provider<PermissionManager> permissionManagerProvider, javax.inject.Provider<ValidateActiveRoute> validateActiveRouteProvider, javax.inject.Provider<RouteRepository> deviceStateProvider, javax.inject.Provider<Lifecycle> lifecycleProvider, javax.inject.Provider<EventQueue<DeepLink>> coreEventQueueProvider, javax.inject.Provider<GetFeatures> featuresProvider) {
    return new RoutesViewModelFactory(applicationProvider, routeLoaderProvider, pagedRoutesProvider, activeRouteSnapshotProvider, createRouteProvider, routeUpdaterProvider, routeMutatorProvider, deleteRouteProvider, routeSyncProvider, importSharedRouteProvider, dateTimeFormatterProvider, linkIntentProviderProvider, createSharedRouteProvider, appPredicateProvider, subscriptionInfoProvider, teamsSubscriptionManagerProvider, activeTeamProvider, locationProvider, eventTrackingProvider, routeItemsProvider, userPrivilegesProvider, acceptPendingRoutesProvider, utilsEventQueueProvider, kitStateProvider, formatterProvider, appUpdatesProvider, systemInfoProvider, authManagerProvider, syncSettingsProvider, settingsRepositoryProvider, permissionManagerProvider, validateActiveRouteProvider, deviceStateProvider, lifecycleProvider, coreEventQueueProvider, featuresProvider);
  }

  /**
   * The parameter names keep the holder names but receive resolved objects. The order is fixed:
   * the handle, then the thirty-six dependencies in field order, matching the RoutesViewModel
   * constructor exactly.
   */
  public static RoutesViewModel newInstance(SavedStateHandle savedStateHandle, Application application, GetUser routeLoaderProvider, GetPagedRoutes pagedRoutesProvider, GetActiveRouteSnapshot activeRouteSnapshotProvider, CreateRoute createRouteProvider, RenameRoute routeUpdaterProvider, GetRouteItem routeMutatorProvider, DeleteRoute deleteRouteProvider, RouteRefresher routeSyncProvider, ImportSharedRoute importSharedRouteProvider, org.threeten.bp.format.DateTimeFormatter dateTimeFormatterProvider, LinkIntentProvider linkIntentProviderProvider, CreateSharedRoute createSharedRouteProvider, AppPredicate appPredicateProvider, GetSubscriptionInfo subscriptionInfoProvider, TeamsSubscriptionManager teamsSubscriptionManagerProvider, GetActiveTeam activeTeamProvider, LocationProvider locationProvider, EventTracking eventTrackingProvider, RouteSorter routeItemsProvider, UserPrivilegesManager userPrivilegesProvider, AcceptPendingRoutes acceptPendingRoutesProvider, EventQueue<PushEvent> utilsEventQueueProvider, LogDispatcher kitStateProvider, ApplicationUiFormatters formatterProvider, GetAppUpdates appUpdatesProvider, AppPackages systemInfoProvider, AuthManager authManagerProvider, SyncSettings syncSettingsProvider, ThemeInitializer settingsRepositoryProvider, PermissionManager permissionManagerProvider, ValidateActiveRoute validateActiveRouteProvider, RouteRepository deviceStateProvider, Lifecycle lifecycleProvider, EventQueue<DeepLink> coreEventQueueProvider, GetFeatures featuresProvider) {
    // The only place RoutesViewModel is constructed; the handle reaches it unchanged from
    // createViewModel.
    return new RoutesViewModel(savedStateHandle, application, routeLoaderProvider, pagedRoutesProvider, activeRouteSnapshotProvider, createRouteProvider, routeUpdaterProvider, routeMutatorProvider, deleteRouteProvider, routeSyncProvider, importSharedRouteProvider, dateTimeFormatterProvider, linkIntentProviderProvider, createSharedRouteProvider, appPredicateProvider, subscriptionInfoProvider, teamsSubscriptionManagerProvider, activeTeamProvider, locationProvider, eventTrackingProvider, routeItemsProvider, userPrivilegesProvider, acceptPendingRoutesProvider, utilsEventQueueProvider, kitStateProvider, formatterProvider, appUpdatesProvider, systemInfoProvider, authManagerProvider, syncSettingsProvider, settingsRepositoryProvider, permissionManagerProvider, validateActiveRouteProvider, deviceStateProvider, lifecycleProvider, coreEventQueueProvider, featuresProvider);
  }

  /**
   * The handle is taken per call because each SavedStateHandle serves one view model, while the
   * holders are shared by every view model this factory builds.
   */
  public RoutesViewModel createViewModel(SavedStateHandle handle) {
    // The thirty-six get() calls run left to right in field order. If one throws, none after it
    // runs and no view model is returned. Example: a failure in the AuthManager holder,
    // twenty-eighth in the list, leaves the last eight holders unasked.
    return newInstance(handle, applicationProvider.get(), routeLoaderProvider.get(), pagedRoutesProvider.get(), activeRouteSnapshotProvider.get(), createRouteProvider.get(), routeUpdaterProvider.get(), routeMutatorProvider.get(), deleteRouteProvider.get(), routeSyncProvider.get(), importSharedRouteProvider.get(), dateTimeFormatterProvider.get(), linkIntentProviderProvider.get(), createSharedRouteProvider.get(), appPredicateProvider.get(), subscriptionInfoProvider.get(), teamsSubscriptionManagerProvider.get(), activeTeamProvider.get(), locationProvider.get(), eventTrackingProvider.get(), routeItemsProvider.get(), userPrivilegesProvider.get(), acceptPendingRoutesProvider.get(), utilsEventQueueProvider.get(), kitStateProvider.get(), formatterProvider.get(), appUpdatesProvider.get(), systemInfoProvider.get(), authManagerProvider.get(), syncSettingsProvider.get(), settingsRepositoryProvider.get(), permissionManagerProvider.get(), validateActiveRouteProvider.get(), deviceStateProvider.get(), lifecycleProvider.get(), coreEventQueueProvider.get(), featuresProvider.get());
  }
}
