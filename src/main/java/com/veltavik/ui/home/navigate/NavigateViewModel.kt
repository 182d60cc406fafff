/*
 * Drives the navigate screen by merging several inputs into NavigateState: the active route
 * snapshot, feature flags, location updates, and push and deep-link events. It also turns stop-row
 * callbacks into interactor calls and one-off NavigateAction events. Route snapshots are collected
 * on a PausableDispatcher, which performOptimise pauses when an optimisation flow starts and
 * resumes on failure or through refreshDispatcher. Taps on a stop go through onStartStop, which
 * either walks through settings and permission prompts before opening external navigation or makes
 * the stop the next one. pendingNavigationStopId carries the chosen stop across those prompts so
 * later callbacks can retry it. Scroll events come from diffing the previous state against each
 * new snapshot.
 */
package com.veltavik.ui.home.navigate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.api.optimize.OptimizationError
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.core.DeepLink
import com.veltavik.core.dispatch.PausableDispatcher
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.AdjustArrivalTime
import com.veltavik.domain.interactors.ClearStops
import com.veltavik.domain.interactors.FinishDrivingRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.MarkAsDone
import com.veltavik.domain.interactors.RouteLocationRecorder
import com.veltavik.domain.interactors.StartDrivingRoute
import com.veltavik.domain.interactors.UndoMarkAsDone
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.domain.optimisation.OptimizationEvent
import com.veltavik.domain.optimisation.OptimizeActiveRoute
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.veltavik.domain.snapshot.RouteSnapshot
import com.veltavik.domain.utils.RouteDiffer
import com.veltavik.domain.utils.StopsDiffer
import com.veltavik.kit.EventQueue
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.location.LocationInterval
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.veltavik.kit.utils.createExpiringValue
import com.veltavik.kit.utils.createTimeout
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.utils.AppIntentProvider
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.PushEvent
import com.veltavik.utils.formatters.ApplicationUiFormatters
import com.veltavik.utils.printing.RouteHtmlAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import javax.inject.Provider

/**
 * Implements the epoxy controller's listener, so stop rows report taps, long presses, swipes and
 * delivery toggles here; constructor parameters without val are used only while init wires up the
 * streams.
 */
class NavigateViewModel(
  handle: SavedStateHandle,
  getRouteSnapshot: GetActiveRouteSnapshot,
  getFeatures: GetFeatures,
  eventBus: EventQueue<PushEvent>,
  intentBus: EventQueue<DeepLink>,
  locationProvider: LocationProvider,
  internal val lifecycle: Lifecycle,
  private val dispatcher: PausableDispatcher,
  private val settingsProvider: SettingsStore,
  internal val updateSettings: UpdateSettings,
  private val optimizeRouteProvider: Provider<OptimizeActiveRoute>,
  internal val appIntentProvider: AppIntentProvider,
  private val markAsDone: MarkAsDone,
  private val undoMarkAsDone: UndoMarkAsDone,
  private val makeNextStop: AdjustArrivalTime,
  private val clearStops: ClearStops,
  private val routePrinter: RouteHtmlAdapter,
  private val startDrivingRoute: StartDrivingRoute,
  private val finishDrivingRoute: FinishDrivingRoute,
  private val eventTracking: EventTracking,
  private val updateLastKnownLocation: RouteLocationRecorder,
  internal val predicate: AppPredicate,
  private val northFactory: OverlayPermissionHelper,
  internal val userPrivilegesManager: UserPrivilegesManager,
  internal val uiFormatters: ApplicationUiFormatters
) : CircuitViewModel<NavigateState, NavigateAction>(handle), NavigateEpoxyController.NavigateListener {

  /**
   * Updated from the slow-interval location stream, and only while the lifecycle is at least
   * resumed.
   */
  private var lastKnownLocation: Point? = null

  // Are per-stop features enabled?
  internal var featuresEnabled = false

  // Which stop in Navigate should be currently "focused"?
  internal var focusedStopId: StopId? = null

  /**
   * Capacity 1 keeps at most one undelivered refresh signal, and it is internal so that other code
   * can receive it.
   */
  internal val refreshChannel = Channel<Unit>(1)

  /**
   * Holds the stop whose external navigation is waiting on a prompt, a settings choice or a
   * permission; onStartStop sets it, and the permission, map-app and resume callbacks replay
   * onStartStop with it.
   */
  internal var pendingNavigationStopId by
    createExpiringValue<StopId>()

  /**
   * Becomes true only when the overlay permission is actually requested, and
   * triggerNavigationAfterChatheadPermission does nothing while it is false.
   */
  private var pendingChatHeadPermission by
    createTimeout()

  /**
   * When true, emitScrollEventIfNeeded targets the last waypoint and scrolls regardless of the
   * diffs.
   */
  internal var pendingScrollToLastStop by
    createTimeout()

  init {
    launch(dispatcher) {
      getRouteSnapshot.observe().collect { routeSnapshot ->
        val previousState = currentState
        updateState(routeSnapshot)
        // A null target means the scroll stop comes from the pending-last-stop flag or, after a
        // route state change, the first navigable stop.
        emitScrollEventIfNeeded(
          targetStopId = null,
          stops = routeSnapshot.stopsOrEmpty,
          stopsDiff = StopsDiffer.getDiff(previousState.stops, routeSnapshot.stopsOrEmpty),
          routeDiff = RouteDiffer.diff(previousState.route, routeSnapshot.route)
        )
      }
    }
    // Flags are collected only while resumed, and the stop rows are rebuilt because buildStopItems
    // reads featuresEnabled for each row's active flag; with no route loaded the state is left as
    // is.
    getFeatures.observe()
      .whenResumed(lifecycle)
      .collectIn(viewModelScope) {
        featuresEnabled = it.hasDeliveryOptions
        reduceState {
          val currentRoute = route
          if (currentRoute == null) this else copy(stopViews = buildStopItems(currentRoute, stops))
        }
      }
    // Only UpgradeLink deep links are acted on here, and every other link is ignored by this
    // collector.
    launch {
      intentBus.asFlow().collect { intent ->
        if (intent.peek() is DeepLink.UpgradeLink) {
          sendEvent(NavigateAction.ShowUpgradeExperienceModal)
        }
      }
    }
    launch { collectPushEvents(eventBus) }
    // The handler receives both the deep-link bus and this view model, and it runs in its own
    // coroutine for the life of the scope.
    launch { LogoutEventHandler(intentBus, this@NavigateViewModel).run() }
    // The same push bus is also read by collectPushEvents; this collector reacts only to Reset, by
    // asking the screen to refresh.
    launch {
      eventBus.asFlow().collect { event ->
        if (event.peek() is PushEvent.Reset) {
          sendEvent(NavigateAction.Refresh)
        }
      }
    }
    locationProvider
      .observe(LocationInterval.slowConfig)
      .whenResumed(lifecycle)
      .collectIn(viewModelScope) { point ->
        lastKnownLocation = point
        // Points that arrive before a route is loaded are kept in lastKnownLocation but are not
        // recorded against any route.
        val routeId = currentState.route?.id ?: return@collectIn
        updateLastKnownLocation.recordLocation(routeId, point)
      }
  }

  override fun createInitialState(savedState: SavedStateHandle) = NavigateState()

  /**
   * Does nothing when no route is loaded, and the same holds for onStartRoute.
   */
  override fun onFinishRoute() {
    launch {
      val routeId = currentState.route?.id ?: return@launch
      finishDrivingRoute(routeId)
    }
  }

  override fun onStartRoute() {
    launch {
      val routeId = currentState.route?.id ?: return@launch
      startDrivingRoute(routeId)
    }
  }

  override fun onDeliveryChanged(id: StopId, leaveWithNeighbour: Boolean) =
    tappedDeliveryOption(id, leaveWithNeighbour, viaType = TrackedViaType.IN_APP)

  /**
   * With features on and a waypoint, this opens the delivery flow and passes leaveWithNeighbour as
   * the success flag. Otherwise it toggles: an attempted stop is undone, a cancellation offer
   * sends Back, and anything else is marked done. Example: features off, a pending stop and no
   * offer leads to markAsDone with the given via type.
   */
  private fun tappedDeliveryOption(
    stopId: StopId,
    leaveWithNeighbour: Boolean,
    viaType: TrackedViaType
  ) {
    launch {
      val stop = currentState.stops.getStopById(stopId) ?: return@launch
      val isWaypoint = stop.type == StopType.WAYPOINT

      if (featuresEnabled && isWaypoint) {
        val stop = currentState.stops.getStopById(stopId)!!
        sendEvent(NavigateAction.ShowDeliveryFlow(
          DeliveryArgs(
            stop = stop.id,
            success = leaveWithNeighbour,
            via = viaType
          )
        ))
      } else {
        if (stop.isAttempted) {
          undoMarkAsDone(stop)
        } else if (predicate.hasCancellationOffer()) {
          sendEvent(NavigateAction.Back)
        } else {
          markAsDone(stop = stop, trackedVia = viaType)
        }
      }
    }
  }

  override fun onDeleteProof(id: StopId) {
    val stop = currentState.stops.getStopById(id) ?: return
    sendEvent(NavigateAction.ShowConfirmDeleteProof(stop))
  }

  /**
   * Two branches: stops the predicate flags start external navigation, and any other stop is made
   * the next stop.
   */
  override fun onStartStop(id: StopId) {
    val stops = currentState.stops
    val stop = stops.getStopById(id) ?: return
    if (predicate.shouldShowStop(stops, stop)) {
      // We need to add a destination in an external map provider
      pendingNavigationStopId = id

      // Checks run in order: missing settings, then the chathead prompt, then the notification
      // prompt, then opening the intent. Each prompt marks the stop before its event, so the
      // predicate can see that the prompt was already shown for it.
      val driverSettings = settingsProvider.settings
      if (driverSettings == null) {
        sendEvent(NavigateAction.Refresh)
      } else if (predicate.shouldPromptChatHeads(stops, id)) {
        eventTracking.logChatheadPermissionRequested()
        predicate.markPromptShownForStop(id)
        sendEvent(NavigateAction.ShowChatheadPermissionDialog)
      } else if (predicate.shouldPromptNotification(stops, id)) {
        predicate.markPromptShownForStop(id)
        sendEvent(NavigateAction.Dismiss)
      } else {
        predicate.markUsedNotification()
        // Cleared only once the intent is really opened, so until then the later callbacks can
        // retry the same stop.
        pendingNavigationStopId = null
        val intent = appIntentProvider.createForceStopIntent(stop)
        sendEvent(NavigateAction.OpenIntent(intent, true))
      }
    } else {
      // Mark it as the next stop in the route
      launch {
        makeNextStop(stops, stop)
        // Sent only after makeNextStop returns inside the same coroutine, so the screen reacts to
        // an already updated order.
        sendEvent(NavigateAction.NextStopChanged)
      }
    }
  }

  override fun onLongPress(id: StopId) {
    val stop = currentState.stops.getStopById(id) ?: return
    // Only waypoints open the stop editor; long presses on other stop types are ignored.
    if (stop.type != StopType.WAYPOINT) {
      return
    }

    eventTracking.logWaypointSelected(stop.type)
    sendEvent(NavigateAction.ShowEditStop(stop))
  }

  /**
   * START stops are ignored. Before the route starts, a tap acts like a long press and opens the
   * editor for waypoints. After the start it moves focus and rebuilds the rows so that selected
   * and highlighted follow focusedStopId.
   */
  override fun onTap(id: StopId) {
    val stop = currentState.stops.getStopById(id) ?: return
    val route = currentState.route ?: return
    if (stop.type == StopType.START) return
    if (!route.state.started) {
      onLongPress(id)
    } else {
      focusedStopId = stop.id

      reduceState {
        copy(stopViews = buildStopItems(route, stops))
      }
    }
  }

  fun onNavigateTapped() {
    // With capacity 1, trySend never suspends. It returns false and drops the signal while one is
    // already buffered.
    refreshChannel.trySend(Unit)
    eventTracking.logRouteCreated()
    triggerNavigationAfterChatheadPermission()
  }

  /**
   * Returns the Job so that callers can wait for the clearing or cancel it.
   */
  fun tappedRemoveStops(removeAfterLast: Boolean): Job {
    return launch {
      clearStops(currentState.stops, removeAfterLast)
    }
  }

  /**
   * Runs only after a permission request, and it records whether overlays are now allowed as the
   * navigation-bubble setting before retrying the pending stop, if there is one.
   */
  private fun triggerNavigationAfterChatheadPermission() {
    if (!pendingChatHeadPermission) return
    launch {
      eventTracking.logChatheadPermissionReturned(granted = northFactory.canDrawOverlays())
      updateSettings.setShowNavigationBubble(northFactory.canDrawOverlays())
      pendingNavigationStopId?.let { onStartStop(it) }
    }
  }

  /**
   * The choice is logged at once, but the stop is retried only after the setting is saved; with no
   * pending stop, the coroutine ends after saving.
   */
  fun chosenGoogleMapsForNavigation() {
    eventTracking.logNavigationAppChosen(NavigationApp.GOOGLE)
    launch {
      updateSettings.setNavigationApp(NavigationApp.GOOGLE)
      onStartStop(pendingNavigationStopId ?: return@launch)
    }
  }

  /**
   * If the user agrees and overlays are not yet allowed, the flag is set so the return path in
   * triggerNavigationAfterChatheadPermission runs. Otherwise the refusal is logged, the flag is
   * cleared, and grantNow goes to the overload that takes grant.
   */
  fun chosenGrantPermissionForOverlay(grantNow: Boolean) {
    eventTracking.logReoptimizeDialogAction(!grantNow)
    launch {
      if (grantNow && !northFactory.canDrawOverlays()) {
        pendingChatHeadPermission = true
        sendEvent(NavigateAction.RequestChatheadPermission)
      } else {
        eventTracking.logChatheadPermissionClicked(granted = false)
        pendingChatHeadPermission = false
        chosenGrantPermissionForOverlay(grant = grantNow)
      }
    }
  }

  fun confirmDeleteProof(stop: Stop) {
    launch {
      undoMarkAsDone(stop)
    }
  }

  /**
   * Done stops with features off open the reoptimise dialog, preselecting remaining stops when
   * waypoints are pending. Features on runs REMAINING_STOPS, and any other case restarts the
   * route. Example: features off and no done stops gives RESTART_ROUTE.
   */
  fun onDeliveryOptionTappedFor() {
    val stops = currentState.stops
    if (stops.hasDoneStops() && !featuresEnabled) {
      sendEvent(NavigateAction.ShowReoptimiseDialog(selectRemainingByDefault = stops.hasPendingWaypoints()))
    } else if (featuresEnabled) {
      performOptimise(OptimizeType.REMAINING_STOPS)
    } else {
      performOptimise(OptimizeType.RESTART_ROUTE)
    }
  }

  fun chosenKeepNextStops(value: Boolean) {
    // Both answers are logged, but only true starts an optimisation that keeps the next stops.
    eventTracking.logMakeNextStop(reoptimized = value)
    if (value) {
      performOptimise(OptimizeType.REMAINING_KEEP_NEXT_STOPS)
    }
  }

  fun resumeNavigation() {
    eventTracking.logPlayConnectionFailed()
    predicate.markNavigated()
    // With no pending stop, only the logging and markNavigated take effect.
    onStartStop(pendingNavigationStopId ?: return)
  }

  /**
   * Lets snapshot collection continue after performOptimise paused the dispatcher.
   */
  fun refreshDispatcher() = dispatcher.resume()

  fun toggleFullscreen() {
    reduceState {
      eventTracking.logFullscreenToggled()
      copy(fullscreenEnabled = !fullscreenEnabled)
    }
  }

  /**
   * Folding of the snapshot is delegated to SnapshotStateUpdate, which also receives this view
   * model.
   */
  internal fun updateState(routeSnapshot: RouteSnapshot) {
    reduceState(SnapshotStateUpdate(routeSnapshot, this))
  }

  /**
   * Rows come from the navigable stops, and the END stop is hidden until the route is completed.
   * Example: stops A, B, C with B focused gives A highlighted because its next stop is focused and
   * B selected. C is skippable only if B was skipped, and a missing neighbour at either edge
   * yields false.
   */
  internal fun buildStopItems(
    route: Route,
    stops: Stops
  ): List<StopUiModel> {
    val allStops = stops.navigableStops

    return allStops.mapIndexedNotNull { index, stop ->
      if (stop.type == StopType.END && !route.state.completed) {
        null
      } else {
        StopUiModel(
          route = route,
          stops = stops,
          stop = stop,
          selected = focusedStopId == stop.id,
          skippable = stops.navigableStops.getOrNull(index - 1)?.isSkipped == true,
          highlighted = stops.navigableStops.getOrNull(index + 1)?.id == focusedStopId,
          flagged = predicate.shouldShowStop(stops, stop),
          forward = route.state.completed,
          active = featuresEnabled
        )
      }
    }
  }

  fun printRoute() {
    eventTracking.logRouteScreenShown()

    // Without a route, only the screen-shown event is logged and nothing is printed.
    val route = currentState.route ?: return
    val result = routePrinter.renderHtml(route, currentState.stops)
    sendEvent(NavigateAction.Print(result))
  }

  override fun onSwipeActionShown(id: StopId) = delegateSwipe(id, leaveWithNeighbour = true)

  override fun onSwipeActionHidden(id: StopId) = delegateSwipe(id, leaveWithNeighbour = false)

  /**
   * Completed waypoints, judged with the current featuresEnabled, open the delete-proof
   * confirmation instead of toggling the stop again.
   */
  private fun delegateSwipe(stopId: StopId, leaveWithNeighbour: Boolean) {
    launch {
      val stop = currentState.stops.getStopById(stopId) ?: return@launch
      if (stop.isCompletedWaypoint(showCompletedWaypoint = featuresEnabled)) {
        // Show the details instead of changing the stop again
        onDeleteProof(stopId)
      } else {
        tappedDeliveryOption(stopId, leaveWithNeighbour, TrackedViaType.SWIPE)
      }
    }
  }

  internal fun emitScrollEventIfNeeded(
    targetStopId: StopId?,
    stops: Stops,
    stopsDiff: StopsDiffer.Diff,
    routeDiff: RouteDiffer.Diff,
  ) {
    val appendedStop = pendingScrollToLastStop
    // The target is picked in priority order: the last waypoint when a last-stop scroll is
    // pending, then an explicit target, then the first navigable stop but only after a route state
    // change. An empty stop list returns early.
    val stopId = when {
      appendedStop -> stops.waypoints.lastOrNull()?.id ?: return
      targetStopId != null -> targetStopId
      !routeDiff.stateChanged -> return
      else -> stops.navigableStops.firstOrNull()?.id ?: return
    }

    val stopIndex = stops.navigableStops.indexOfFirst { it.id == stopId }
    // currentState has already taken the new snapshot when this is called from init, and
    // indexOfFirst gives -1 for a missing or null focus.
    val focusedStopIndex = currentState.stops.navigableStops.indexOfFirst { it.id == focusedStopId }
    // Example: focus at index 2, target at index 3, and stops newly done makes stopChanged true;
    // target at index 4 makes it false.
    val stopChanged = (targetStopId != focusedStopId) && stopsDiff.stopsDone && (stopIndex - focusedStopIndex == 1)

    // Only scroll when the stops, the route or the focus changed in a relevant way
    val shouldScroll = stopChanged
        || stopsDiff.hasStopsAddedOrRemoved
        || routeDiff.stateChanged
        || routeDiff.hasRouteOrStateChange
        || appendedStop
        || focusedStopId == null
    if (!shouldScroll) return

    val isFirstStop = stopIndex == 0
    // The second argument is true only for the first stop when neither the route nor its state
    // changed.
    sendEvent(NavigateAction.ScrollToStop(stopId, isFirstStop && !routeDiff.hasRouteOrStateChange))
  }

  /**
   * Each call takes a new optimiser from the provider and pauses the dispatcher when the flow
   * starts. Started marks the state as optimising and shows the dialog with the waypoint count,
   * and Completed closes the dialog with false.
   */
  fun performOptimise(
    type: OptimizeType,
    personalizing: Boolean = false,
  ) {
    optimizeRouteProvider.get().optimise(type)
      .onStart { dispatcher.pause() }
      .collectIn(viewModelScope) { event ->
        when (event) {
          is OptimizationEvent.Started -> {
            reduceState { copy(isOptimising = true) }
            sendEvent(NavigateAction.ShowOptimizingDialog(
              type = type,
              stopCount = currentState.stops.waypointCount,
              personalising = personalizing
            ))
          }
          is OptimizationEvent.Completed -> {
            sendEvent(NavigateAction.CloseOptimizingDialog(false))
          }
          is OptimizationEvent.Failure -> {
            // Resumed first, so snapshot updates flow again before the error is shown.
            dispatcher.resume()
            // Example: a StopIssue for a stop whose address is null, or that is missing from the
            // current stops, is reported as CannotCreateRoute with a null address. Other errors
            // pass through unchanged.
            val stopId = (event.optimizationError as? OptimizationError.StopIssue)?.stop
            val address = stopId?.let { currentState.stops.getStopById(it) }?.address
            // A stop issue for a stop without an address is reported as CannotCreateRoute
            val error = event.optimizationError.takeUnless { stopId != null && address == null }
              ?: OptimizationError.CannotCreateRoute

            reduceState { copy(isOptimising = false) }
            sendEvent(NavigateAction.CloseOptimizingDialog(true))
            sendEvent(NavigateAction.ShowOptimisationError(
              error = error,
              type = type,
              address = address
            ))
          }
        }
      }
  }
}
