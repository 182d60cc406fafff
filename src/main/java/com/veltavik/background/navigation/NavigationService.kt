package com.veltavik.background.navigation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.veltavik.CircuitApp
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.analytics.tracking.TrackedViaType.CHATHEAD
import com.veltavik.analytics.tracking.TrackedViaType.NOTIFICATION
import com.veltavik.auth.AuthManager
import com.veltavik.components.notification.NotificationFactory
import com.veltavik.components.notification.StopSummary
import com.veltavik.components.north.coordinator.NorthCoordinator
import com.veltavik.components.overlay.transition.NavigationOverlay
import com.veltavik.core.Config
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.StopFetcher
import com.veltavik.domain.interactors.GetUser
import com.veltavik.domain.interactors.MarkAsDone
import com.veltavik.domain.interactors.RouteLocationRecorder
import com.veltavik.domain.snapshot.RouteSnapshot
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.location.LocationInterval
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness.LOCAL
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.utils.createTimeout
import com.veltavik.team.R
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.utils.AppIntentProvider
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.formatters.ApplicationUiFormatters
import com.veltavik.utils.system.NavigationIntentFactory
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.collect

/**
 * Foreground service used while navigating a route.
 *
 * The NavigationService provides:
 * - Recording of the driver's location for the user's active route
 * - A floating overlay and a notification for the current stop while the app is in the background
 * - Launching external navigation for the current stop
 */
class NavigationService : LifecycleService(), LifecycleObserver {

  // Core Android System Services
  
  /** System notification manager for displaying navigation notifications */
  @Inject lateinit var notificationManager: NotificationManager
  
  /** Factory for building the service's notifications */
  @Inject lateinit var notificationFactory: NotificationFactory
  
  /** Provider for creating Android intents for navigation and app interactions */
  @Inject lateinit var appIntentProvider: AppIntentProvider
  
  /** Creates external navigation intents */
  @Inject lateinit var navigationProvider: NavigationIntentFactory
  
  // Domain Layer Interactors - Business Logic Access
  
  /** Fetches and observes the active route snapshot */
  @Inject lateinit var getActiveStops: GetActiveRouteSnapshot
  
  /** Marks individual stops as done */
  @Inject lateinit var markAsDone: MarkAsDone
  
  @Inject lateinit var resourceProvider: LogDispatcher
  
  @Inject lateinit var predicate: AppPredicate
  
  /** Observes the user's features */
  @Inject lateinit var getFeatures: GetFeatures
  
  /** Provides location updates for team tracking */
  @Inject lateinit var locationProvider: LocationProvider
  
  /** Records the last known location for the active route */
  @Inject lateinit var updateLastKnownLocation: RouteLocationRecorder
  
  /** Retrieves the current user */
  @Inject lateinit var getUser: GetUser
  
  /** Retrieves individual stop details */
  @Inject lateinit var getStop: StopFetcher
  
  /** Tracks analytics events */
  @Inject lateinit var eventTracking: EventTracking

  /** Provider for creating the floating navigation overlay */
  @Inject lateinit var springboardProvider: Provider<NavigationOverlay>

  /** Authentication manager for detecting session expiration */
  @Inject lateinit var authManager: AuthManager

  /** Application lifecycle for monitoring foreground/background state */
  @Inject lateinit var processLifecycle: Lifecycle
  
  // Shared Presentation Layer Components
  
  /** Formats stop details for the notification and the overlay */
  @Inject lateinit var uiFormatters: ApplicationUiFormatters

  // Service State Management
  
  /** Set once navigation to a stop has been started */
  private var isForeground: Boolean = false
  
  // Navigation Context State
  
  /** Current stop ID being navigated to (used to detect route changes during execution) */
  private var currentStopId: StopId? = null
  
  /** Current route snapshot providing context for notifications and navigation */
  private var activeRoute: RouteSnapshot? = null
  /**
   * Set from the features' hasDeliveryOptions; enables the delivery options in the notification
   * except on END stops.
   */
  private var showSkipAction = false
  
  // UI State Management
  
  /** Controls whether the chat head overlay should be automatically recreated when the app goes to background */
  private var recreateChatHead by createTimeout()

  /** Reference to the active chat head overlay instance */
  private var chatHead: NavigationOverlay? = null

  /**
   * Handles route data updates from the domain layer.
   * Stops the service when the next stop no longer matches the stop being navigated to.
   * 
   * @param route Updated route snapshot containing stop and status information
   */
  private fun onRouteUpdated(route: RouteSnapshot) {
    val stops = route.stops ?: return

    // The next stop is no longer the one being navigated to
    if (currentStopId != null && stops.nextStop?.id != currentStopId) {
      // currentStopId is only set once external navigation has been launched, so updates that
      // arrive before then, or after handleMarkAsDone cleared it, never stop the service.
      stopSelf()
    }
  }

  /**
   * Records the driver's location for the user's active route.
   */
  private fun startTeamsTracking() = launch {
    // Uses the locally stored user; with no active route id, or a failed fetch, no location is
    // recorded.
    val route = getUser(LOCAL).get()?.activeRouteId ?: return@launch
    locationProvider
      .observe(config = LocationInterval.slowConfig)
      .collect { updateLastKnownLocation.recordLocation(route, it) }
  }

  /**
   * Updates the persistent notification with current navigation information.
   * Generates a StopSummary with formatted stop details and actions.
   */
  private fun showNotification() {
    // Nothing is shown until navigation has started and the stop is still in the stored route.
    val route = activeRoute ?: return
    val stops = route.stops ?: return
    val stopId = currentStopId ?: return
    val stop = stops.getStopById(stopId) ?: return
    // With one pending stop left, the done button reads "finish route" instead of "done".
    val lastStop = stops.pendingCount == 1

    // Format stop details
    val primaryLine = uiFormatters.formatStopSubtitle(stop)
    // -1 when the stop has no display index.
    val stopNumber = stops.displayIndexOf(stop) ?: -1

    // Action button configuration
    val doneText = resources.getString(
      if (lastStop) R.string.notification_button_finish_route else R.string.done
    )

    // Intent creation for various actions
    val doneIntent = appIntentProvider.createMarkAsDonePendingIntent(stop.id, CHATHEAD)
    val allStopsIntent = appIntentProvider.createMainActivityPendingIntent()
    val showDoOptions = stop.type != StopType.END && showSkipAction
    val successfulDeliveryIntent = appIntentProvider.createDeliveryPendingIntent(
      DeliveryArgs(stop.id, true, CHATHEAD)
    )
    val failedDeliveryIntent = appIntentProvider.createDeliveryPendingIntent(
      DeliveryArgs(stop.id, false, CHATHEAD)
    )
    val closeNotificationIntent = appIntentProvider.createCloseNavigationPendingIntent()

    // Build detailed stop information
    val details = uiFormatters.buildStopDetails(route.route, stop)

    // Create comprehensive stop summary for notification display
    val currentStopSummary = StopSummary(
      stop = stop,
      primaryLine = primaryLine,
      stopNumber = stopNumber,
      doneText = doneText,
      doneIntent = doneIntent,
      allStopsIntent = allStopsIntent,
      closeNotificationIntent = closeNotificationIntent,
      successfulDeliveryIntent = successfulDeliveryIntent,
      failedDeliveryIntent = failedDeliveryIntent,
      showNoteCaptureOption = showDoOptions,
      details = details
    )

    // Update overlay UI state
    chatHead?.let {
      // The overlay gets the CHATHEAD-tagged intents; the notification below gets copies tagged
      // NOTIFICATION so analytics can tell the source apart. It uses the loading channel while an
      // overlay exists.
      it.updateStop(currentStopSummary)
    }

    // Update notification with current stop information
    notificationManager.notify(
      1001, notificationFactory.buildSummaryNotification(
        channelId = if (chatHead == null) Config.ChannelIds.channelId else Config.ChannelIds.loadingChannelId,
        stop = currentStopSummary.copy(
          doneIntent = appIntentProvider.createMarkAsDonePendingIntent(stop.id, NOTIFICATION),
          successfulDeliveryIntent = appIntentProvider.createDeliveryPendingIntent(
            DeliveryArgs(stop.id, true, NOTIFICATION)
          ),
          failedDeliveryIntent = appIntentProvider.createDeliveryPendingIntent(
            DeliveryArgs(stop.id, false, NOTIFICATION)
          ),
        )
      )
    )
  }

  /**
   * Processes user requests to mark stops as completed.
   * Marks the stop as done and then either finishes the route or moves on to the next stop.
   * 
   * @param stopId Identifier of the stop to mark as done
   * @param type Where the request came from, defaults to the notification
   */
  private suspend fun handleMarkAsDone(stopId: StopId, type: TrackedViaType?) {
    // Read from the snapshot stored when navigation started, which route updates never replace;
    // exactly one pending stop there means this stop finishes the route.
    val isRemoveMode = activeRoute?.stops?.pendingCount == 1

    // Cleared before marking so the route update caused by marking the stop does not trigger
    // stopSelf in onRouteUpdated; the flow below decides what happens next.
    currentStopId = null
    predicate.markUsedNotification()

    // Mark the stop as done if it could be loaded
    getStop.fetch(stopId, LOCAL).get()?.let {
      // If the stop cannot be loaded locally nothing is marked, but the finish-route or next-stop
      // flow below still runs.
      markAsDone(it, trackedVia = type ?: NOTIFICATION)
    }

    if (isRemoveMode)
      startActivity(appIntentProvider.createFinishRouteIntent())
    else { // TODO what if the last stop is not marked?
      toast(R.string.background_navigating_next_stop_message)
      // Not the last stop: a toast announces the next stop and the force-stop intent is handed to
      // startService.
      startService(appIntentProvider.createForceStopIntent())
    }
  }

  /**
   * Creates and displays the floating chat head overlay with the current stop's information
   * and actions.
   */
  private fun showChatHead() = when {
    // An existing overlay that reports not visible is kept as is; a new one is taken from the
    // provider when none exists or the current one is visible.
    chatHead != null && chatHead?.isVisible() == false -> Unit
    else -> {
      chatHead?.hide()
      chatHead = springboardProvider.get()
      chatHead?.setListener(object : NorthCoordinator.SpringboardListener {
        override fun onSpringboardOpen() {
          eventTracking.logChatheadExpanded()
        }

        override fun onSpringboardClose() {
          super.onSpringboardClose()
        }

        override fun onDismiss() {
          // Dropping the reference lets the next showChatHead create a fresh overlay and switches
          // later notifications back to the regular channel.
          chatHead = null
        }
      })

      // Update notification to reflect overlay presence
      showNotification()
    }
  }

  /**
   * Removes the floating chat head overlay once navigation has been started.
   */
  private fun hideChatHead() {
    // Only acts once navigation has started and the overlay reports not visible; otherwise the
    // overlay stays.
    if (isForeground && chatHead != null && chatHead?.isVisible() == false) {
      chatHead?.hide()
      chatHead = null
    }
  }

  /**
   * Lifecycle event handler for app backgrounding.
   * Shows the chat head overlay when the app becomes hidden,
   * as long as recreateChatHead is still set.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onAppBackgrounded() {
    // recreateChatHead is set to true in onAppForegrounded.
    if (recreateChatHead) {
      showChatHead()
    }
  }

  /**
   * Lifecycle event handler for app foregrounding.
   * Hides the chat head overlay when the main app becomes visible.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onAppForegrounded() {
    hideChatHead()
    recreateChatHead = true
  }

  /**
   * Handles device configuration changes like rotation or language changes.
   * Recreates the chat head overlay with new configuration if it was active.
   * 
   * @param newConfig Updated configuration information from the system
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Recreate overlay to apply new configuration (language, orientation, etc.)
    if (chatHead != null) {
      // hideChatHead only removes the overlay under its own conditions, so showChatHead may keep
      // the existing one.
      hideChatHead()
      showChatHead()
    }
  }

  /**
   * Service creation lifecycle method - initializes all core components and monitoring.
   * 
   * Performs the following initialization:
   * 1. Sets up dependency injection
   * 2. Starts the foreground notification
   * 3. Starts team location tracking
   * 4. Configures lifecycle observation
   * 5. Sets up reactive observers for route and feature changes
   */
  override fun onCreate() {
    (application as CircuitApp)
      .component()
      .serviceComponent()
      .navigationServiceComponentFactory()
      .create(this)
      .inject(this)

    // Injection runs before super.onCreate so every lateinit field is set before lifecycle
    // callbacks can use it.
    super.onCreate()

    // Initialize foreground service with loading notification
    startForeground(
      1001, notificationFactory.buildLoadingNotification(
        Config.ChannelIds.loadingChannelId,
        appIntentProvider.createMainActivityPendingIntent()
      )
    )

    // Start team location tracking
    startTeamsTracking()

    // Monitor app foreground/background state for UI management
    processLifecycle.addObserver(this)

    // Listen for route changes
    getActiveStops.observe().collectIn(lifecycleScope) { onRouteUpdated(it) }
    // Update the notification when the features change
    getFeatures.observe().collectIn(lifecycleScope) { showSkipAction = it.hasDeliveryOptions; showNotification() }

    // Monitor for session expiration and clean up service when user logs out
    launch {
      // Suspends until the session expires, then shuts the service down.
      authManager.awaitSessionExpired()
      stopSelf()
    }
  }

  /**
   * Service destruction cleanup method.
   * Ensures all resources are properly released and observers are removed.
   */
  override fun onDestroy() {
    // Remove foreground notification and clean up service state
    stopForeground(true)
    // Stops process foreground/background events from reaching a destroyed service.
    processLifecycle.removeObserver(this)

    // Hide overlay UI elements
    chatHead?.hide()

    super.onDestroy()
  }

  /**
   * Handles service start requests, interpreting intent parameters to determine action.
   * Supports multiple operational modes: navigation, mark-as-done, stop-forcing, and service-stop.
   * 
   * @param intent Intent containing navigation parameters and operation type
   * @return START_NOT_STICKY when closing, START_REDELIVER_INTENT otherwise
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // LifecycleService needs this call to dispatch its own lifecycle events.
    super.onStartCommand(intent, flags, startId)

    // Extract operation parameters from intent
    val markAsDone = intent?.getParcelableExtra<StopId?>("markAsDone")
    // A stop id to navigate to instead of the route's next stop.
    val forceOpen = intent?.getParcelableExtra<StopId?>("forceStop")
    // Missing or not a TrackedViaType gives null; handleMarkAsDone then falls back to
    // NOTIFICATION.
    val type = intent?.getSerializableExtra("via") as? TrackedViaType

    // Handle service stop request
    if (intent?.getBooleanExtra("close", false) == true) {
      // Handled before any overlay or broadcast work. START_NOT_STICKY keeps the system from
      // restarting the service after a close.
      stopSelf()
      return START_NOT_STICKY
    }

    // Close system dialogs
    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

    // Initialize or update the chat head overlay
    showChatHead()

    // Process the requested action based on intent parameters
    launch {
      // Runs asynchronously; START_REDELIVER_INTENT is returned before this block completes.
      when {
        // Handle mark as done request
        markAsDone != null -> handleMarkAsDone(markAsDone, type)
        else -> {
          // Get current route state to determine navigation context
          val route = when (val result = getActiveStops.get(LOCAL)) {
            is Ok -> result.value
            is Err -> {
              // Without a readable active route there is nothing to navigate, so the service ends.
              stopSelf()
              return@launch
            }
          }
          val stops = route.stops ?: return@launch
          // Without a forceStop extra the lookup uses StopId.empty; when the lookup finds nothing
          // the next stop is used. With no stop at all nothing is launched and the loading
          // notification stays.
          val stop = stops.getStopById(forceOpen ?: StopId.empty) ?: stops.nextStop ?: return@launch

          // Create and launch external navigation intent
          val navIntent = navigationProvider.createNavigationIntent(stops, stop)
          if (navIntent != null) {
            startActivity(navIntent)
          } else {
            // No navigation intent could be built for this stop, so the service ends without
            // recording any navigation state.
            stopSelf()
            return@launch
          }

          // Update service state with navigation context
          currentStopId = stop.id
          // Stored only after the navigation activity has been started, which enables the
          // next-stop check in onRouteUpdated and the notification.
          activeRoute = route
          isForeground = true

          // Update notification to reflect current navigation state
          showNotification()
        }
      }
    }

    // Redeliver the intent if the service is killed
    return START_REDELIVER_INTENT
  }

  companion object {
    /**
     * Utility method to programmatically stop the NavigationService.
     * 
     * @param context Context used to stop the service
     */
    fun stop(context: Context) {
      // Ends the service from outside; onDestroy then removes the notification, observer and
      // overlay.
      context.stopService(Intent(context, NavigationService::class.java))
    }
  }
}
