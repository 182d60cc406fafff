/*
 * Turns app actions into named TrackingEvent objects and passes each one to the dispatch method
 * inherited from EventTracker. That base class is built from the receivers and the two preference
 * stores given to the constructor. Most methods send one fixed key with no data. The rest build a
 * small string-keyed map from domain objects such as Stops, Route, Delivery, SearchResults or
 * PlaceInVehicle, and the route-level events share generateRouteSummary for the common fields. The
 * only state held here is a flag stored through prefDataSource, which lets the trial-ended event
 * go out once. A few events also pass throttleLimit or the ad and tracking flags on to the base
 * class.
 */
package com.veltavik.analytics.tracking

import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.Delivery
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.Priority
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.search.SearchResults
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.settings.SettingsStore
import com.veltavik.kit.analytics.tracking.event.EventTracker
import com.veltavik.kit.analytics.tracking.event.TrackingEvent
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import com.veltavik.kit.features.BiConverter
import com.veltavik.kit.prefs.BooleanPreference
import com.veltavik.kit.prefs.PreferencesStore
import org.threeten.bp.Duration
import java.util.Locale

/**
 * receivers, prefDataSource and throttleDataSource go straight to EventTracker. The other
 * parameters are kept only to fill event payloads: the package-state converter, the settings store
 * for navigation app and road side, and the install version name and code.
 */
class EventTracking(
    receivers: Set<TrackingListener>,
    prefDataSource: PreferencesStore,
    throttleDataSource: PreferencesStore,
    private val packageStateMapper: BiConverter<String, PackageState>,
    private val settingsProvider: SettingsStore,
    private val installVersionCode: Int,
    private val versionName: String
) : EventTracker(
    receivers = receivers,
    prefDataSource = prefDataSource,
    throttleDataSource = throttleDataSource
) {
    /**
     * Backed by prefDataSource under its own key rather than held in memory, so a new
     * EventTracking on the same store still sees that the trial-ended event was already sent.
     */
    private var hasSentTrialEnded by BooleanPreference(prefDataSource, "analytics_event_tracking_trial_ended", defaultValue = false)

    fun logAppOpened() = dispatch(TrackingEvent("App opened"))

    fun logAppResumed() = dispatch(TrackingEvent("App resumed"))

    /**
     * The installer package name is passed through as given, so a null becomes a null value in the
     * payload rather than a missing key.
     */
    fun logAppInstalled(installerPackageName: String?) = dispatch(TrackingEvent(
        key = "App Installed",
        data = mapOf(
            "Install version" to versionName,
            "Install version code" to installVersionCode,
            "Installer package name" to installerPackageName
        )
    ))

    fun logLocationPermissionGranted() {
        dispatch(TrackingEvent(key = "Location permission granted"))
    }

    fun logLocationPermissionDenied() {
        dispatch(TrackingEvent(key = "Location permission denied"))
    }

    fun logUnknownLocation() {
        dispatch(TrackingEvent(key = "Unknown location"))
    }

    fun logPlayConnectionFailed() {
        dispatch(TrackingEvent(key = "Play connection failed"))
    }

    /**
     * The flag is set before dispatch, so even if dispatch fails the event is not attempted again,
     * and repeated calls send nothing after the first.
     */
    fun logTrialEnded() {
        if (hasSentTrialEnded) {
            return
        }
        hasSentTrialEnded = true

        dispatch(TrackingEvent(key = "Trial ended"))
    }

    fun logFailedToAddStop() {
        dispatch(TrackingEvent(key = "Failed to add stop"))
    }

    fun logLongClicked() {
        dispatch(TrackingEvent(key = "Long clicked"))
    }

    fun logImportedRoute() {
        dispatch(TrackingEvent(key = "Imported route"))
    }

    fun logBlockedAccess() {
        dispatch(TrackingEvent(key = "Blocked access"))
    }

    fun logRouteDuplicated() {
        dispatch(TrackingEvent(key = "Route duplicated"))
    }

    fun logCrashed() {
        dispatch(TrackingEvent("Crashed"))
    }

    fun logRouteOptimizationAttempt() = dispatch(TrackingEvent(key = "Attempting route optimization"))

    fun logRouteExportAttempt() = dispatch(TrackingEvent(key = "Attempting route export"))

    fun logAutoFollowToggled() = dispatch(TrackingEvent(key = "Toggled auto-follow"))

    fun logFullscreenToggled() = dispatch(TrackingEvent(key = "Toggled fullscreen"))

    fun logNotificationHintDismissed() = dispatch(TrackingEvent(key = "Notification hint dismissed"))

    /**
     * One method covers two distinct keys, and the flag picks which one is sent; no data map is
     * attached.
     */
    fun logLocationClicked(current: Boolean) = dispatch(TrackingEvent(key = if (current) "Current location clicked" else "Recent location clicked"))

    /**
     * Sends one or two events. START and END first emit their own set-location event, and every
     * type then emits "Waypoint selected". For example, END chosen by search with query "Main St"
     * sends "End location set", then Type End, Method Search and Query length 7.
     */
    fun logWaypointSelected(
        type: StopType,
        longPress: Boolean = false,
        query: String? = null
    ) {
        when(type) {
            StopType.START -> dispatch(TrackingEvent("Start location set"))
            StopType.END -> dispatch(TrackingEvent("End location set"))
            // Waypoints get no separate event here; they are still counted by the shared event
            // below.
            StopType.WAYPOINT -> Unit
        }

        dispatch(TrackingEvent(
            key = "Waypoint selected",
            data = mapOf(
                "Type" to when (type) {
                    StopType.START -> "Start"
                    StopType.END -> "End"
                    StopType.WAYPOINT -> "Stop"
                },
                "Method" to if (longPress) "Long press" else "Search",
                "Query length" to (query?.length ?: 0)
            )
        ))
    }

    /**
     * The key itself carries the stop type, so there is no data map to filter on.
     */
    fun logStopRemoved(stopType: StopType) {
        dispatch(
            TrackingEvent(
                when (stopType) {
                    StopType.START -> "Start location removed"
                    StopType.END -> "End location removed"
                    StopType.WAYPOINT -> "Stop removed"
                }
            )
        )
    }

    /**
     * Sends the route summary merged with timing fields. Map plus keeps the right-hand value on a
     * key clash, but none of these keys appear in the summary.
     */
    fun logRouteOptimized(
        route: Route,
        stops: Stops,
        processingTime: Duration,
        waitingTime: Duration,
        largestDifference: Int
    ) {
        // At 20 or more waypoints an extra event goes out before the main one. For example, 20
        // waypoints triggers it and 19 do not.
        if (stops.waypointCount >= 20) {
            sendStopsOptimizedOverTarget()
        }

        dispatch(TrackingEvent(
            key = "Route optimized",
            data = generateRouteSummary(route, stops) + mapOf(
                "Processing time" to processingTime.toMillis(),
                "Waiting time" to waitingTime.toMillis(),
                "Navigation app" to settingsProvider.navigationApp?.name?.lowercase(Locale.ROOT),
                "Largest difference" to largestDifference
            )
        ))
    }

    /**
     * Records the state of the stops at the moment optimization was refused; the reason text is
     * fixed.
     */
    fun logOptimizationPrevented(stops: Stops) {
        dispatch(TrackingEvent(
            key = "Prevented optimization",
            data = mapOf(
                "Reason" to "Not enough added stops",
                "Has start location" to (stops.start != null),
                "Has end location" to (stops.end != null),
                "Stop count" to stops.waypointCount
            )
        ))
    }

    fun logNavigatedToStop(stops: Stops, stop: Stop, isOnline: Boolean) {
        dispatch(TrackingEvent(
            key = "Navigated to stop",
            data = mapOf(
                "Navigation app" to settingsProvider.navigationApp?.name?.lowercase(Locale.ROOT),
                "Position" to stops.displayIndexOf(stop),
                "Is online" to isOnline,
                "Distance" to stop.distanceFromPreviousStop,
                "Time" to stop.travelTimeFromPreviousStop?.seconds
            )
        ))
    }

    /**
     * Position is nullable and passed on unchanged; Via takes the key string of the TrackedViaType
     * value.
     */
    fun logStopCompleted(stop: Stop, position: Int?, via: TrackedViaType) {
        // A limit of Int.MAX_VALUE opts out of the daily throttle, so every completed stop is sent.
        dispatch(TrackingEvent(
            key = "Completed stop",
            throttleLimit = Int.MAX_VALUE,
            data = mapOf(
                "Via" to via.key,
                "Distance" to stop.distanceFromPreviousStop,
                "Position" to position,
                "Time" to stop.travelTimeFromPreviousStop?.seconds
            )
        ))
    }

    /**
     * Reads is sent as the raw count supplied by the caller.
     */
    fun logDailyFirestoreUsage(reads: Int)= dispatch(TrackingEvent(
        key = "Daily firestore usage",
        data = mapOf("Reads" to reads)
    ))

    fun logNavigationAppChosen(navigationApp: NavigationApp) {
        dispatch(TrackingEvent(
            key = "Navigation app chosen",
            data = mapOf("Choice" to navigationApp.name.lowercase(Locale.ROOT))
        ))
    }

    fun logReoptimizeDialogShown() {
        dispatch(TrackingEvent(
            key = "Reoptimize dialog shown",
        ))
    }

    /**
     * The boolean is turned into a label so the payload shows the dialog choice rather than true
     * or false.
     */
    fun logReoptimizeDialogAction(remainingOnly: Boolean) {
        dispatch(TrackingEvent(
            key = "Reoptimize dialog action",
            data = mapOf("Value" to if (remainingOnly) "Remaining" else "All")
        ))
    }

    fun logCantCreateRouteToDialogShown() {
        dispatch(TrackingEvent("Can't create route to dialog shown"))
    }

    /**
     * The payload is built entirely by the state's own toTrackingParams.
     */
    fun logExitedTutorial(type: ExitedTutorialScreenState) {
        dispatch(TrackingEvent("Exited tutorial activity", type.toTrackingParams()))
    }

    /**
     * At most 10000 a day are sent.
     */
    fun logOptimizationError(type: String) = dispatch(TrackingEvent(
        key = "Optimization error",
        throttleLimit = 10000,
        data = mapOf("Type" to type)
    ))

    fun logTutorialActivityReached() = dispatch(TrackingEvent(key = "Tutorial activity reached"))

    /**
     * The attribution map becomes the event data unchanged, so its keys are whatever the caller
     * supplies.
     */
    fun logAttributedInstall(attribution: Map<String, String>) = dispatch(TrackingEvent(
        key = "Attributed install",
        data = attribution
    ))

    fun logSearchError() = dispatch(TrackingEvent("Search error"))

    fun logNoStopsDialogShown() {
        dispatch(TrackingEvent("No stops added dialog"))
    }

    fun logSetStartLocationClicked() {
        dispatch(TrackingEvent("Set start location clicked"))
    }

    fun logSetEndLocationClicked() {
        dispatch(TrackingEvent("Set end location clicked"))
    }

    fun logSearchOpened(via: OpenedSearchViaType) = dispatch(TrackingEvent(
        key = "Opened search",
        data = mapOf("Via" to via.key)
    ))

    fun logLoginReached() = dispatch(TrackingEvent(key = "Reached login"))

    fun logSubscriptionActivityReached() = dispatch(TrackingEvent(
        key = "Subscription activity reached",
    ))

    fun logCancelationActivityReached() = dispatch(TrackingEvent(
        key = "Cancelation activity reached",
    ))

    /**
     * False maps to "Teams", so any non-driver page is reported under that label.
     */
    fun logChangedSubscriptionPage(isDriver: Boolean) = dispatch(TrackingEvent(
        key = "Changed subscription page",
        data = mapOf("Type" to if (isDriver) "Driver" else "Teams")
    ))

    /**
     * Scrolling fires often, so only the first scroll of the day is sent.
     */
    fun logSubscriptionActivityScrolled() = dispatch(TrackingEvent(
        key = "Scrolled subscription activity",
        throttleLimit = 1
    ))

    fun logBuyButtonClicked() = dispatch(TrackingEvent("Buy button clicked"))

    fun logPaywallRemoved() = dispatch(TrackingEvent("Paywall removed"))

    fun logPrintRoute() = dispatch(TrackingEvent("Print route"))

    fun logDrawerOpened() = dispatch(TrackingEvent("Drawer opened"))

    fun logWizardFinished() = dispatch(TrackingEvent("Wizard finished"))

    fun logHelpClicked() = dispatch(TrackingEvent("Help clicked"))

    fun logRatingRequested() = dispatch(TrackingEvent("Rating requested"))

    /**
     * Normalises the answer before sending. A NavigationApp becomes its lowercased name, a
     * RoadSide becomes a readable label, and a Duration becomes whole minutes (toMinutes
     * truncates, so 90 seconds is sent as 1). Anything else, including null, is sent as is.
     */
    fun logWizardOptionChosen(question: String, o: Any?) = dispatch(TrackingEvent(
        key = "Wizard option chosen",
        data = mapOf(
            "Question" to question,

            "Value" to when (o) {
                is NavigationApp -> o.name.lowercase(Locale.ROOT)
                is RoadSide -> when (o) {
                    RoadSide.ANY -> "Any"
                    RoadSide.LEFT_ONLY -> "Left only"
                    RoadSide.RIGHT_ONLY -> "Right only"
                }
                is Duration -> o.toMinutes()
                else -> o
            }
        )
    ))

    fun logExistingStopSuggestionClicked() = dispatch(TrackingEvent("Existing stop suggestion clicked"))

    /**
     * "Search results shown" is always sent first. "No search results" follows only when the
     * suggestion list is empty.
     */
    fun logSearchResultsShown(searchResults: SearchResults) {
        dispatch(TrackingEvent(
            key = "Search results shown",
            data = mapOf(
                "Source" to searchResults.source,
                "Version" to searchResults.apiVersion
            )
        ))

        if (searchResults.suggestions.isEmpty()) {
            dispatch(TrackingEvent("No search results"))
        }
    }

    fun logSpeechToText() = dispatch(TrackingEvent("Speech to text"))

    fun logStopsOptimized50() {
        // Sets ad and clears tracking, unlike most events here, which leave both at the
        // TrackingEvent defaults.
        dispatch(TrackingEvent("stops_optimized_50_v2", ad = true, tracking = false))
    }

    /**
     * Private because it is only reached through logRouteOptimized when the waypoint threshold is
     * met. It uses the same ad and tracking flags as logStopsOptimized50.
     */
    private fun sendStopsOptimizedOverTarget() {
        dispatch(TrackingEvent("stops_optimized_greater_than_target", ad = true, tracking = false))
    }

    fun logSearchSuggestionArrowClicked() = dispatch(TrackingEvent("Search suggestion arrow clicked"))

    fun logSearched() = dispatch(TrackingEvent("Searched"))

    fun trackSearching() = dispatch(TrackingEvent("Search step searching"))

    fun trackBrowsing() = dispatch(TrackingEvent("Search step browsing"))

    fun logRouteScreenShown() = dispatch(TrackingEvent(
        key = "Route screen shown"
    ))

    fun logRouteStartTimeSet() = dispatch(TrackingEvent("Route start time set"))

    fun logMakeNextStop(reoptimized: Boolean) = dispatch(TrackingEvent(
        key = "Make next stop",
        data = mapOf("Reoptimized" to reoptimized)
    ))

    fun logTutorialVideoStarted() = dispatch(TrackingEvent("Started tutorial video"))

    fun logRouteCreated() = dispatch(TrackingEvent("Route created"))

    fun logShareRoute() = dispatch(TrackingEvent("Share route"))

    fun logImportRoute() = dispatch(TrackingEvent("Import route"))

    fun logRouteImported() = dispatch(TrackingEvent("Route imported"))

    fun logRouteExported() = dispatch(TrackingEvent("Route exported"))

    fun logRouteRenamed() = dispatch(TrackingEvent("Route renamed"))

    fun logRouteDeleted() = dispatch(TrackingEvent("Route deleted"))

    fun logRouteFinished() = dispatch(TrackingEvent("Finish route"))

    /**
     * The flag chooses between two keys, telling apart clearing only finished stops from clearing
     * the whole route.
     */
    fun logRouteCleared(clearDone: Boolean) = dispatch(TrackingEvent(
        if (clearDone) "Clear done" else "Clear route"
    ))

    fun logPurchasedSubscription(sku: String) = dispatch(TrackingEvent(
        key = "Purchased subscription",
        data = mapOf("Purchased sku" to sku)
    ))

    fun logChangedMindAfterCanceling() = dispatch(TrackingEvent(
        key = "Changed mind after canceling",
    ))

    fun logCanceledSubscription() = dispatch(TrackingEvent(
        key = "Canceled subscription",
    ))

    fun logFailedToCancelSubscription() = dispatch(TrackingEvent(
        key = "Failed to cancel subscription",
    ))

    fun logCancelationAborted() = dispatch(TrackingEvent(
        key = "Aborted cancelation",
    ))

    fun logRedeemedCancellationOffer() = dispatch(TrackingEvent("Redeemed cancellation offer"))

    fun logCancelationOfferShown() = dispatch(TrackingEvent("Shown cancellation offer"))

    fun logCancellationOfferIgnored() = dispatch(TrackingEvent("Ignoring cancellation offer"))

    fun logRequestedCancel() = dispatch(TrackingEvent(
        key = "Requested cancel",
    ))

    fun logReferFriendDialogShown() = dispatch(TrackingEvent("Refer friend dialog shown"))

    fun logReferFriendClicked(fromFinishedRoute: Boolean) = dispatch(TrackingEvent(
        key = "Refer friend clicked",
        data = mapOf("Via" to if (fromFinishedRoute) "Finished route" else "Drawer")
    ))

    fun logReferralLinkShared(isShare: Boolean) {
        dispatch(TrackingEvent(
            key = "Shared referral link",
            data = mapOf("Type" to (if (isShare) "Share" else "Copy"))
        ))
    }

    fun logReferralActivityReached() {
        dispatch(TrackingEvent(
            key = "Referral activity reached",
        ))
    }

    fun logJoinExistingTeamClicked() {
        dispatch(TrackingEvent("Join existing team clicked"))
    }

    /**
     * Sends two events in order: a readable one with default flags, then a snake_case one with ad
     * set and tracking cleared.
     */
    fun logInSubscriptionTrialStarted() {
        dispatch(TrackingEvent(
            key = "Started in-subscription trial",
        ))

        dispatch(TrackingEvent(
            key = "subscription_trial_started",
            ad = true,
            tracking = false
        ))
    }

    fun logTeamSignUpClicked() {
        dispatch(TrackingEvent("Team sign up clicked"))
    }

    fun logChatheadPermissionClicked(granted: Boolean) {
        dispatch(TrackingEvent(
            key = "Chathead permission clicked",
            data = mapOf("Granted" to granted)
        ))
    }

    fun logChatheadPermissionRequested() {
        dispatch(TrackingEvent(
            key = "Chathead permission requested",
        ))
    }

    fun logChatheadPermissionReturned(granted: Boolean) {
        dispatch(TrackingEvent(
            key = "Chathead permission returned",
            data = mapOf("Granted" to granted)
        ))
    }

    fun logRouteFeedbackRequested() {
        dispatch(TrackingEvent("Route feedback requested"))
    }

    fun logRouteFeedbackSkipped() {
        dispatch(TrackingEvent("Route feedback skipped"))
    }

    /**
     * Reuses the route summary and adds the rating as +1 or -1, so the two answers can be summed
     * or averaged directly.
     */
    fun logRouteFeedbackProvided(route: Route, stops: Stops, path: String, positive: Boolean) {
        dispatch(TrackingEvent(
            key = "Route feedback provided",
            data = generateRouteSummary(route, stops) + mapOf(
                "Rating" to if (positive) 1 else -1,
                "Route path" to path
            )
        ))
    }

    fun logChatheadExpanded() {
        dispatch(TrackingEvent(
            key = "Chathead expanded"
        ))
    }

    fun logSubscriptionV2Failed() {
        dispatch(TrackingEvent("SubscriptionV2 failed"))
    }

    /**
     * Like completed stops, this opts out of the daily cap via Int.MAX_VALUE. Each axis is sent as
     * a lowercased enum name, or null when that axis is not set.
     */
    fun logPlaceInVehicleUpdated(placeInVehicle: PlaceInVehicle) {
        dispatch(TrackingEvent(
            key = "Place in vehicle updated",
            throttleLimit = Int.MAX_VALUE,
            data = mapOf(
                "X" to placeInVehicle.x?.name?.lowercase(Locale.ROOT),
                "Y" to placeInVehicle.y?.name?.lowercase(Locale.ROOT),
                "Z" to placeInVehicle.z?.name?.lowercase(Locale.ROOT)
            )
        ))
    }

    fun logPlaceInVehicleCleared() {
        dispatch(TrackingEvent(
            key = "Place in vehicle cleared",
            throttleLimit = Int.MAX_VALUE
        ))
    }

    /**
     * Type is "Manual" whenever isImport is false; both counts are passed through unchecked.
     */
    fun logWaypointsAdded(waypointCount: Int, searchCount: Int, isImport: Boolean) =
        dispatch(TrackingEvent(
            key = "Waypoints added",
            data = mapOf(
                "Waypoint count" to waypointCount,
                "Search count" to searchCount,
                "Type" to if (isImport) "Import" else "Manual"
            )
        ))

    fun logWizardCardClicked() = dispatch(TrackingEvent(
        key = "Wizard card clicked",
    ))

    fun logStopSettingsHelpClicked() = dispatch(TrackingEvent(
        key = "Stop settings help button clicked",
    ))

    /**
     * Builds the fields shared by the optimized and feedback events. These cover the waypoint
     * count and a bucket of ten, which endpoints and route times exist, the fraction of waypoints
     * having each attribute, whether any waypoint is skipped, and the road-side setting.
     */
    private fun generateRouteSummary(
        route: Route,
        stops: Stops
    ): Map<String, Any> {
        // Rounds down to a multiple of ten for bucketing. For example, 37 waypoints gives 37 - 7 =
        // 30, reported as "30 to 40", and exactly 40 gives "40 to 50".
        val groupStart = stops.waypointCount - stops.waypointCount % 10

        // Returns a fraction from 0 to 1, not a percentage. For example, 3 of 12 waypoints gives
        // 0.25. With no waypoints, this is 0f divided by 0, which is NaN in Kotlin float
        // arithmetic.
        fun countPercentage(predicate: (Stop) -> Boolean): Float =
            stops.waypoints.count(predicate).toFloat() / stops.waypoints.size

        val percentageWithTimeWindows = countPercentage { it.hasTimeWindow }
        val percentageWithEarliestTimeWindows = countPercentage { it.timeWindowEarliest != null }
        val percentageWithLatestTimeWindows = countPercentage { it.timeWindowLatest != null }
        val percentageWithNotes = countPercentage { it.notes.isNotEmpty() }
        val percentageWithTimeAtStop = countPercentage { it.estimatedTimeAtStop != null }
        val percentageWithPriorities = countPercentage { it.isPrioritized }
        val percentageWithAsap = countPercentage { it.priority == Priority.ASAP }
        val percentageWithPlaceInVehicle = countPercentage { it.placeInVehicle != null }
        val hasSkippedStops = stops.waypoints.any { it.isSkipped }
        // The when is exhaustive over the three RoadSide values. The labels here are "Left" and
        // "Right", shorter than the ones used in logWizardOptionChosen.
        val roadSide = when (settingsProvider.roadSide) {
            RoadSide.ANY -> "Any"
            RoadSide.LEFT_ONLY -> "Left"
            RoadSide.RIGHT_ONLY -> "Right"
        }

        return mapOf(
            "Waypoint size" to stops.waypointCount,
            "Waypoint size Group" to "$groupStart to ${groupStart + 10}",
            "Has start location" to (stops.start != null),
            "Has end location" to (stops.end != null),
            "Has start time" to (route.startTime != null),
            "Has end time" to (route.endTime != null),
            "Stops with timewindows" to percentageWithTimeWindows,
            "Stops with ealiest timewindow" to percentageWithEarliestTimeWindows,
            "Stops with latest timewindow" to percentageWithLatestTimeWindows,
            "Stops with notes" to percentageWithNotes,
            "Stops with specific time at stop" to percentageWithTimeAtStop,
            "Stops with priorities" to percentageWithPriorities,
            "Stops with asap" to percentageWithAsap,
            "Stops with place in vehicle" to percentageWithPlaceInVehicle,
            "Has skipped stops" to hasSkippedStops,
            "Road side" to roadSide
        )
    }

    /**
     * The note checks treat null and blank text alike as absent. notesForDriver is read without a
     * null check. State is the PackageState turned back into its string form by
     * packageStateMapper.reverse.
     */
    fun logProofOfDelivery(delivery: Delivery, hasAttachment: Boolean) =
        dispatch(TrackingEvent(
            key = "Set proof of delivery",
            data = mapOf(
                "Successful" to (delivery.attempt == Attempt.SUCCEEDED),
                "Has internal notes" to (!delivery.internalNotesByDriver.isNullOrBlank()),
                "Has notes for recipient" to (!delivery.recipientNotesByDriver.isNullOrBlank()),
                "Has attachment" to hasAttachment,
                "Has signee name" to (!delivery.signeeName.isNullOrBlank()),
                "Has notes for driver" to delivery.notesForDriver.isNotBlank(),
                "State" to packageStateMapper.reverse(delivery.state)
            )
        ))
}
