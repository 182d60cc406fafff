/*
 * Drives the routes home screen: it merges the signed-in user, the paged routes and the active
 * team into RoutesState, and turns push events, deep links, settings changes and app updates into
 * one-shot UI events. User actions such as create, rename, duplicate, delete, share and import
 * launch coroutines that call the injected interactors and answer with events, mostly a generic
 * error toast when one fails. Load-more requests pass through an unbounded channel into
 * ensureState, which checks login, location permission, location services, team and role in that
 * order before validating the active route. The private flags record permission denial and the
 * welcome prompt, and persist for the life of the view model.
 */
package com.veltavik.ui.home.routes

import android.app.Application
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.app.startup.ThemeInitializer
import com.veltavik.auth.AuthManager
import com.veltavik.background.navigation.NavigationService
import com.veltavik.billing.TeamsSubscriptionManager
import com.veltavik.core.DeepLink
import com.veltavik.core.entity.Role
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.SubscriptionJourney
import com.veltavik.core.repository.RouteRepository
import com.veltavik.domain.interactors.AcceptPendingRoutes
import com.veltavik.domain.interactors.CreateRoute
import com.veltavik.domain.interactors.CreateSharedRoute
import com.veltavik.domain.interactors.DeleteRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetActiveTeam
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.GetPagedRoutes
import com.veltavik.domain.interactors.GetRouteItem
import com.veltavik.domain.interactors.GetSubscriptionInfo
import com.veltavik.domain.interactors.GetUser
import com.veltavik.domain.interactors.ImportSharedRoute
import com.veltavik.domain.interactors.RenameRoute
import com.veltavik.domain.interactors.RouteRefresher
import com.veltavik.domain.interactors.SyncSettings
import com.veltavik.domain.interactors.ValidateActiveRoute
import com.veltavik.domain.privileges.Allowed
import com.veltavik.domain.privileges.Blocked
import com.veltavik.domain.privileges.CheckFailed
import com.veltavik.domain.privileges.Partial
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.veltavik.importer.ImportActivity
import com.veltavik.kit.EventQueue
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.extensions.collectLatest
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.veltavik.kit.utils.ExpiringValue
import com.veltavik.kit.utils.createTimeout
import com.veltavik.links.LinkIntentProvider
import com.veltavik.team.R
import com.veltavik.ui.home.navigate.NavigateEpoxyController
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.PushEvent
import com.veltavik.utils.formatters.ApplicationUiFormatters
import com.veltavik.utils.system.AppPackages
import com.github.michaelbull.result.get
import com.github.michaelbull.result.unwrap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class RoutesViewModel(
  handle: SavedStateHandle,
  private val application: Application,
  private val getUser: GetUser,
  private val getRoutes: GetPagedRoutes,
  private val getActiveStops: GetActiveRouteSnapshot,
  private val createRoute: CreateRoute,
  private val renameRoute: RenameRoute,
  private val duplicateRoute: GetRouteItem,
  private val deleteRoute: DeleteRoute,
  private val updateActiveRoute: RouteRefresher,
  private val importRouteFromUser: ImportSharedRoute,
  private val dateFormatter: DateTimeFormatter,
  private val intentProvider: LinkIntentProvider,
  private val createSharedRoute: CreateSharedRoute,
  internal val predicate: AppPredicate,
  private val getSubscriptionInfo: GetSubscriptionInfo,
  private val teamsSubscriptionManager: TeamsSubscriptionManager,
  getActiveTeam: GetActiveTeam,
  private val locationProvider: LocationProvider,
  private val eventTracking: EventTracking,
  private val routesSorter: RouteSorter,
  private val userPrivilegesManager: UserPrivilegesManager,
  acceptPendingRoutes: AcceptPendingRoutes,
  private val eventBus: EventQueue<PushEvent>,
  private val logger: LogDispatcher,
  formatters: ApplicationUiFormatters,
  getAppUpdates: GetAppUpdates,
  private val packageManager: AppPackages,
  private val authManager: AuthManager,
  syncSettings: SyncSettings,
  private val appThemeInitializer: ThemeInitializer,
  private val permissionManager: PermissionManager,
  private val validateActiveRoute: ValidateActiveRoute,
  internal val routeRepository: RouteRepository,
  private val appLifecycle: Lifecycle,
  private val intentBus: EventQueue<DeepLink>,
  private val getFeatures: GetFeatures,
) : CircuitViewModel<RoutesState, RoutesAction>(handle),
  NavigateEpoxyController.NavigateListener {

  private var hasShownWelcome = false
  // Set by askForPermission when any location permission is refused; nothing in this class sets it
  // back to false, so later ensureState runs send NavigateBack instead of prompting again.
  private var permissionDenied = false
  // Holds the route id that importPendingRoute reads with take().
  internal val selectedRouteId = ExpiringValue<RouteId>()
  // Set to true only by permissionGranted and read by handlePendingAddRoute to choose between the
  // today's-routes event and ShowSupport.
  private var pendingAddRoute by createTimeout()
  internal var pendingOpenSearch by createTimeout()
  // Every requestLoadMore call adds one element here, and the collector started in init runs
  // ensureState for it.
  private val loadMoreRequests = Channel<Unit>(Channel.UNLIMITED)

  init {
    // combine emits only after both flows have produced a value, then again whenever either
    // changes, so the list is re-sorted against the user's current activeRouteId each time.
    getUser.observe()
      .combine(getRoutes.observe()) { user, routes -> user to routes }
      .whenResumed(appLifecycle)
      .updateState { (user, routes) ->
      copy(
        user = user,
        routes = routesSorter.sortRoutes(user.activeRouteId, routes),
        activeRouteId = user.activeRouteId
      )
    }

    getActiveTeam.observe().whenResumed(appLifecycle).updateState { activeTeam ->
      TeamNameReducer(this, activeTeam)
    }

    acceptPendingRoutes
      .observe()
      .whenResumed(appLifecycle)
      .collectIn(viewModelScope) { createdRoute ->
        sendEvent(ShowNewRouteReceived(createdRoute))
      }

    // The theme is re-initialized on every settings change, but the drawer opens only when the
    // distance unit or map type differs, e.g. switching kilometres to miles sends OpenDrawer while
    // changing only the theme does not.
    syncSettings
      .observe()
      .whenResumed(appLifecycle)
      .collectIn(viewModelScope) { (oldSettings, newSettings) ->
        appThemeInitializer.initialize(application)
        val unitChanged = oldSettings.distanceUnit != newSettings.distanceUnit
        val mapTypeChanged = oldSettings.mapType != newSettings.mapType
        if (unitChanged || mapTypeChanged) {
          sendEvent(OpenDrawer)
        }
      }

    launch {
      eventBus
        .asFlow()
        .onConsume { event ->
          when (event) {
            is PushEvent.RoutesAvailable ->
              sendEvent(ShowRoutesForDate(event.date))

            is PushEvent.ImportFailed ->
              sendEvent(Toast(R.string.import_failed))

            PushEvent.UpdateRequired -> Unit
            else -> Unit
          }
        }
        .onConsume {
          // The acknowledgement for RoutesAvailable sits in a stage after the one that sends
          // ShowRoutesForDate.
          when (it) {
            is PushEvent.RoutesAvailable -> it.ackFn()
            is PushEvent.ImportFailed -> Unit
            is PushEvent.UpdateRequired -> Unit
            else -> Unit
          }
        }
        .onEach(MessageReceivedConsumer(MessageReceivedHandler(this@RoutesViewModel)::invoke)::invoke)
        .onEach(ResetConsumer(ResetHandler(this@RoutesViewModel)::invoke)::invoke)
        .collect()
    }

    // A Logout link sends ShowLogin; createRoute below can post that link back into this same bus.
    launch {
      intentBus
        .asFlow()
        .onConsume { e ->
          when (e) {
            is DeepLink.CreateRoute -> createRoute(e.title)
            is DeepLink.OpenDrawer -> sendEvent(OpenDrawer)
            is DeepLink.Impound -> Unit
            is DeepLink.Onboarding -> Unit
            is DeepLink.Logout -> sendEvent(ShowLogin)
            is DeepLink.ImportRoute -> Unit
            else -> Unit
          }
        }
        .onConsume {
          // A route created from a deep link is followed by a refresh of the routes from the server.
          if (it is DeepLink.CreateRoute) {
            getRoutes.get(Freshness.SERVER_OR_FALLBACK)
          }
        }
        .onConsume { e ->
          when (e) {
            is DeepLink.CreateRoute -> Unit
            is DeepLink.OpenDrawer -> Unit
            is DeepLink.Impound -> Unit
            is DeepLink.Onboarding -> Unit
            is DeepLink.Logout -> Unit
            is DeepLink.ImportRoute -> Unit
            else -> Unit
          }
        }
        .onEach(ImportRouteConsumer(ImportRouteHandler(this@RoutesViewModel)::invoke)::invoke)
        .onEach(Settings2Consumer(Settings2Handler(this@RoutesViewModel)::invoke)::invoke)
        .onEach { onConsumeOnboarding(it, OnboardingHandler(this@RoutesViewModel)::invoke) }
        .collect()
    }

    // Each queued request runs ensureState through the collectLatest extension in viewModelScope.
    loadMoreRequests.receiveAsFlow().collectLatest(viewModelScope) { ensureState() }

    // ShowNoRoutes is sent for every update emission because onEach runs before FilteredAppUpdates
    // sees it; only updates that pass the filter also produce ShowAppUpdate.
    FilteredAppUpdates(getAppUpdates.observe()
      .whenResumed(appLifecycle)
      .onEach { sendEvent(ShowNoRoutes) }, this)
      .collectIn(viewModelScope) { update ->
        sendEvent(ShowAppUpdate(forced = update.isForced, packageManager.rateAppIntent()))
      }
  }

  fun onResume() {
    eventTracking.logRouteFinished()
    predicate.recordRoutesVisit()
    hasFinishedRoute()
  }

  // Reads the locally held snapshot without forcing a refresh; when none exists the coroutine
  // returns before stopping NavigationService. A snapshot with null stops skips feedback, because
  // the null let result is not equal to true.
  private fun hasFinishedRoute() = launch {
    val snapshot = getActiveStops.get(Freshness.NOT_REQUIRED).get() ?: return@launch
    if (snapshot.stops?.let(predicate::shouldShowFeedback) == true) {
      sendEvent(ShowRouteDetails)
    } else {
      handlePendingAddRoute()
    }
    NavigationService.stop(application)
  }

  fun requestLoadMore() {
    // The channel is UNLIMITED, so trySend does not suspend and does not drop a request while the
    // channel is open.
    loadMoreRequests.trySend(Unit)
  }

  // Returns before tracking when no route is active. If the user id is missing after the shared
  // route is created, no intent is sent and the export is not logged as completed.
  fun shareRoute(renameTo: String) {
    val routeId = currentState.activeRouteId ?: return
    eventTracking.logRouteExportAttempt()
    launch {
      val sharedRoute = createSharedRoute(routeId, renameTo)
      val userId = authManager.getUserId() ?: return@launch
      // The share intent is built from a copy whose title is replaced by renameTo.
      val shareRoute = sharedRoute.copy(title = renameTo)
      val intent = intentProvider.getShareableRouteIntent(userId, shareRoute)
      sendEvent(LaunchIntent(intent))
      eventTracking.logRouteExported()
    }
  }

  // The date string comes from the injected formatter applied to today's local date.
  internal fun handlePendingAddRoute() {
    if (pendingAddRoute) {
      val today = dateFormatter.format(LocalDate.now())
      sendEvent(ShowRoutesForDate(today))
    } else {
      sendEvent(ShowSupport)
    }
  }

  fun importRouteFromFile() {
    eventTracking.logImportRoute()
    sendEvent(LaunchIntent(Intent(application, ImportActivity::class.java)))
  }

  fun tappedAskForPermission() = launch {
    askForPermission()
  }

  // The flag must be set before hasFinishedRoute runs, because that path reads it in
  // handlePendingAddRoute when a snapshot exists and no feedback is due.
  fun permissionGranted() {
    pendingAddRoute = true
    hasFinishedRoute()
  }

  fun tappedDeleteRoute(route: Route) = launch {
    // Because this when has no else branch, its four cases cover every result type canDelete can
    // return; only Allowed leads to the confirmation dialog.
    sendEvent(
      when (userPrivilegesManager.canDelete(arrayOf(route))) {
        is Partial -> Toast(R.string.cannot_delete_only_route_title)
        is Blocked -> ShowRouteCreated
        is Allowed -> ShowConfirmDeleteRoute(route)
        is CheckFailed -> Toast(R.string.generic_error)
      }
    )
  }

  fun tappedDuplicateRoute(route: Route) = launch {
    val features = getFeatures.fetch(Freshness.LOCAL).get()
    // A missing feature set is treated like one with delivery options, so the limit dialog
    // appears; otherwise the route is duplicated at once with the limit dismissed.
    if (features == null || features.hasDeliveryOptions) {
      sendEvent(ShowDuplicateRouteLimit(route.id))
    } else {
      confirmDuplicateRoute(route.id, true)
    }
  }

  fun tappedImport() {
    sendEvent(ReloadRoutes)
  }

  fun refreshFinishedRoute() {
    hasFinishedRoute()
  }

  fun tappedRoute(route: Route) = launch {
    updateActiveRoute.refresh(route.id, null)
  }

  fun tappedSubscriptionPlan() {
    launch {
      // unwrap throws if the subscription lookup returns an error, which ends this coroutine
      // without sending either event.
      val info = getSubscriptionInfo.fetchSubscriptionInfo(Freshness.LOCAL).unwrap()
      if (info.journey == SubscriptionJourney.STARTED) {
        sendEvent(ShowRoutesLoading)
      } else {
        sendEvent(OpenSubscriptionScreen())
      }
    }
  }

  private suspend fun askForPermission() {
    // Any refused permission counts as denied, so partial grants also set permissionDenied.
    val area = permissionManager.requestPermissions(PermissionManager.locationPermissions)
    if (area.isAllGranted) {
      eventTracking.logLocationPermissionGranted()
    } else {
      permissionDenied = true
      eventTracking.logLocationPermissionDenied()
    }
  }

  // dismissLimit is passed straight to the duplicate interactor; a failure is logged, reported
  // with a toast and does not propagate.
  fun confirmDuplicateRoute(routeId: RouteId, dismissLimit: Boolean) {
    launch {
      eventTracking.logRouteDuplicated()
      try {
        duplicateRoute(routeId, dismissLimit)
      } catch (e: Exception) {
        logger.logException(e)
        sendEvent(Toast(R.string.generic_error))
        e.printStackTrace()
      }
    }
  }

  fun confirmedDeleteRoute(route: Route) {
    // Tracked before the coroutine starts, so the deletion is logged even when deleteRoute later
    // fails.
    eventTracking.logRouteDeleted()

    launch {
      try {
        deleteRoute(route.id)
      } catch (e: Exception) {
        e.printStackTrace()
        sendEvent(Toast(R.string.generic_error))
      }
    }
  }

  fun confirmedRenameRoute(route: Route, name: String) = launch {
    eventTracking.logRouteRenamed()
    // Unlike duplicate, a failed rename is shown as a toast but not sent to the logger.
    try {
      renameRoute(route.id, name)
    } catch (e: Exception) {
      sendEvent(Toast(R.string.generic_error))
    }
  }

  // Saved state is not read; every instance starts from a default RoutesState.
  override fun createInitialState(savedState: SavedStateHandle) = RoutesState()

  /** Sends an event on behalf of the routes handlers. */
  internal fun sendEffect(action: RoutesAction) = sendEvent(action)

  fun createRoute(name: String) = launch {
    eventTracking.logRouteCreated()
    // The new route is made active immediately.
    createRoute(CreateRoute.Params(name, makeActive = true))
    if (pendingOpenSearch) {
      // This link returns through the intentBus collector in init, which turns Logout into
      // ShowLogin.
      intentBus.post(DeepLink.Logout)
    }
  }

  // Checks run in a fixed order and each failing check sends one event and stops; for example a
  // logged-in user with permissions granted but location services off gets only ShowFilters.
  private suspend fun ensureState() {
    if (!authManager.isLoggedIn()) return

    // On the first missing permission the user is prompted; once denied, the screen navigates back
    // instead.
    if (!permissionManager.hasAllPermissions(PermissionManager.locationPermissions)) {
      if (permissionDenied) {
        sendEvent(NavigateBack)
      } else {
        askForPermission()
      }
      return
    }

    if (!locationProvider.isLocationEnabled) {
      sendEvent(ShowFilters)
      return
    }

    val user = getUser(Freshness.SERVER_OR_FALLBACK).get() ?: return

    // hasShownWelcome limits ShowLoginRequired to once per view model; later calls for a user
    // without a team fall through to ShowNoTeam.
    if (user.activeTeam == null && predicate.hasCachedUser() && !hasShownWelcome) {
      sendEvent(ShowLoginRequired)
      hasShownWelcome = true
      return
    }
    if (user.activeTeam == null) {
      // The address shown is the email, falling back to the phone number.
      sendEvent(ShowNoTeam(user.email ?: user.phone.orEmpty()))
      return
    }

    // An invalid team subscription sends ShowSettings but does not return, so validation still
    // runs; the driver-role check applies only to a valid team, and a team without DRIVER sends
    // ShowRouteDeleted and stops.
    if (!teamsSubscriptionManager.hasValidTeam()) {
      sendEvent(ShowSettings)
    } else if (user.activeTeam?.roles?.contains(Role.DRIVER) != true) {
      sendEvent(ShowRouteDeleted)
      return
    }

    validateActiveRoute(emptyArray())
  }

  fun importPendingRoute() = launch {
    // take() consumes the held id; when none is available nothing is imported or tracked.
    val routeId = selectedRouteId.take() ?: return@launch
    importRouteFromUser(routeId)
    eventTracking.logRouteImported()
  }

  fun loadMoreRoutes() = launch {
    // The list must be non-empty, since last() throws on an empty list; a null page leaves state
    // unchanged, otherwise the new routes are appended after the existing ones.
    val after = currentState.routes.last()
    val moreRoutes = getRoutes.getRoutesAfter(after).get() ?: return@launch
    reduceState { copy(routes = routes + moreRoutes) }
  }
}
