/*
 * Runs a place-search screen for adding and editing a route's stops. Typed queries go through a
 * buffered channel into a rate-limited search call, and the results, plus any existing stops
 * matching them, are reduced into SearchState. A Tinder StateMachine over SearchStep decides what
 * taps, destinations, cancels and dismissals do. Each transition is reported to
 * SearchStateChangeListener, and handleEffect turns side effects into UI events, stop creation and
 * analytics. Route snapshots keep stops, hints and suggestions current. Counters and flags shared
 * across these paths are read when a stop is added or the screen closes.
 */
package com.veltavik.ui.home.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.api.SearchMode
import com.veltavik.api.search.PlaceSearcher
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.Stop
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.DuplicateStop
import com.veltavik.domain.interactors.GeocodeWaypoint
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.UpdateRoute
import com.veltavik.domain.interactors.UpdateStartEndStop
import com.veltavik.domain.interactors.UpdateStop
import com.veltavik.domain.utils.StopsDiffer
import com.veltavik.kit.EventQueue
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.extensions.collectLatest
import com.veltavik.kit.location.LocationInterval
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.requireArgs
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.PushEvent
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.tinder.StateMachine
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalTime

/**
 * Holds search, editing and route-time actions for one screen, reducing all UI data into
 * SearchState and emitting SearchEvent values.
 */
class SearchViewModel(
    handle: SavedStateHandle,
    internal val createStop: CreateWaypoint,
    internal val updateStartEndStop: UpdateStartEndStop,
    private val updateStop: UpdateStop,
    getActiveStops: GetActiveRouteSnapshot,
    internal val updateRoute: UpdateRoute,
    private val deleteStop: DeleteStop,
    internal val placeManager: PlaceSearcher,
    internal val hintProvider: SearchHintProvider,
    private val predicate: AppPredicate,
    private val locationProvider: LocationProvider,
    internal val eventTracking: EventTracking,
    internal val appEvent: EventQueue<PushEvent>,
    internal val geocodeWaypoint: GeocodeWaypoint,
    private val duplicateStop: DuplicateStop,
    private val lifecycle: Lifecycle,
) : CircuitViewModel<SearchState, SearchEvent>(handle), SearchListener {

    /**
     * Receives every query from onQueryChanged and retrySearch, with room for one buffered value;
     * the flow built from it in init hands each query to performQuery.
     */
    private val queryChannel = BroadcastChannel<String>(1)

    /**
     * Becomes false once the route has 2000 or more waypoints. While false, launchEditor adds
     * nothing, and a successful add in EmptyStateTitle returns to Idle.
     */
    private var withinRange = true

    /**
     * Set to true only when the screen opens asking for the keyboard or speech input.
     */
    var searchActive = false

    /**
     * While null, buildSuggestions has no current-location entry and searches send no origin
     * point.
     */
    internal var originAddress: Address? = null

    /**
     * Overwritten by every onQueryChanged call, including empty ones; retrySearch resends it, and
     * launchEditor logs it.
     */
    private var lastQuery: String? = null
    /**
     * Counts successful searches only; it is reported when the screen closes.
     */
    internal var resultCount = 0
    internal var addedStopCount = 0
    /**
     * Sticky flag: once any snapshot changes the stops, it stays true, and closing then posts
     * PushEvent.Empty.
     */
    internal var routeChanged = false

    init {

        // When both openKeyboard and openSpeech are set, the keyboard wins. The 200 ms wait lets
        // the bar expand before focus is requested or the search is dismissed.
        launch {
            if (currentState.args.openKeyboard || currentState.args.openSpeech) {
                searchActive = true
                reduceState { copy(expandSearchBar = true) }
                delay(200)

                if (currentState.args.openKeyboard) {
                    sendEvent(Focus(true))
                } else if (currentState.args.openSpeech) {
                    dismissSearch()
                }
            }
        }

        // Snapshots whose stops are null are skipped entirely, leaving state unchanged.
        getActiveStops.observe().whenResumed(lifecycle).collectIn(viewModelScope) { snapshot ->

            val stops = snapshot.stops ?: return@collectIn

            // The step is read before the possible transition below, so the hints are built for
            // this earlier step.
            val step = currentState.step
            if (step is SearchStep.EditingStop && !stops.containsStop(step.stop)) {
                // the stop we were editing was deleted, so return to browse mode
                stateMachine.transition(SearchAction.EditingStopDeleted)
            }

            // This must run before reduceState, because it compares the incoming stops with the
            // ones still held in state.
            routeChanged = routeChanged || StopsDiffer.getDiff(currentState.stops, stops).hasStopChanges

            // For example, 1999 waypoints gives true and 2000 gives false.
            withinRange = stops.waypointCount < 2000

            // The route's start and end times override the start stop's earliest window and the
            // end stop's latest window, so state shows the route-level times.
            val start = stops.start?.copy(timeWindowEarliest = snapshot.route.startTime)
            val end = stops.end?.copy(timeWindowLatest = snapshot.route.endTime)
            val stopsWithLatestTimeRange = stops.copy(start = start, end = end)

            reduceState {
                copy(
                    route = snapshot.route,
                    stops = stopsWithLatestTimeRange,
                    hints = hintProvider.hintsFor(step, stopsWithLatestTimeRange),
                    suggested = buildSuggestions(stopsWithLatestTimeRange),
                    isLoadingRoute = false
                )
            }
        }

        queryChannel.openSubscription().consumeAsFlow()
            .onEach {
                // Logs once when a query reaches exactly one character; this includes deleting
                // back down to one character.
                if (it.length == 1) {
                    eventTracking.logSearched()
                }
            }
            .onEach {
                // Each new query clears a previous search error before it is run.
                reduceState { copy(hasEncounteredError = false) }
            }
            .collectLatest(viewModelScope, ::performQuery)

        // Cache last known user location
        launch {
            // Location updates pass through GeocodedPointFlow into AddressCollector, and both are
            // given this view model.
            GeocodedPointFlow(locationProvider.observe(LocationInterval(Long.MAX_VALUE)), this@SearchViewModel)
                .collect(AddressCollector(this@SearchViewModel))
        }
    }

    /**
     * Any action without a handler in the current state is not a valid transition in this library,
     * so state stays the same and no side effect is emitted.
     */
    private val stateMachine: StateMachine<SearchStep, SearchAction, SearchSideEffect> =
        StateMachine.create<SearchStep, SearchAction, SearchSideEffect> {
            initialState(SearchStep.Idle)
            state<SearchStep.Idle> {
                on<SearchAction.StartSearch> { transitionTo(SearchStep.Searching) }
                on<SearchAction.TappedStop> {
                    // From Idle, the editor opens with both flags false; from Searching, the third
                    // flag is true.
                    transitionTo(SearchStep.EditingStop(it.stop, false, false), SearchSideEffect.ResultForStop(it.stop))
                }
                on<SearchAction.Edit> { transitionTo(SearchStep.TitledStep.EmptyStateTitle) }
                on<SearchAction.ClearSearch> { dontTransition(SearchSideEffect.Close) }
                on<SearchAction.Cancel> { transitionTo(SearchStep.TitledStep.StartLocationTitle) }
            }
            state<SearchStep.EditingStop> {
                on<SearchAction.EditingStopDeleted> {
                    transitionTo(SearchStep.Idle, SearchSideEffect.DismissEditingStop)
                }
                on<SearchAction.Destination> {
                    // Adds a stop of the same type as the stop being edited, and moves to Adding
                    // until the add succeeds or is dismissed.
                    transitionTo(SearchStep.Adding, SearchSideEffect.AddStop(it, stop.type))
                }
                on<SearchAction.TappedStop> {
                    transitionTo(SearchStep.EditingStop(it.stop, false, false), SearchSideEffect.ResultForStop(it.stop))
                }
                on<SearchAction.Edit> {
                    // Only END stops open the end-location picker; every other type, waypoints
                    // included, opens the start-location picker.
                    transitionTo(
                        if (stop.type == StopType.END) SearchStep.TitledStep.EndLocationTitle else SearchStep.TitledStep.StartLocationTitle
                    )
                }
                on<SearchAction.Dismiss> {
                    // In both EditingStop and Adding, Dismiss returns to Idle and closes the panel
                    // with the snackbar variant of the effect.
                    transitionTo(SearchStep.Idle, SearchSideEffect.DismissEditingStopWithSnackBar)
                }
                on<SearchAction.Cancel> { transitionTo(SearchStep.Idle, SearchSideEffect.DismissEditingStop) }
                on<SearchAction.ClearSearch> { transitionTo(SearchStep.Idle, SearchSideEffect.DismissEditingStop) }
            }
            state<SearchStep.Searching> {
                on<SearchAction.TappedStop> {
                    transitionTo(SearchStep.EditingStop(it.stop, false, true), SearchSideEffect.ResultForStop(it.stop))
                }
                on<SearchAction.Dismiss> { transitionTo(SearchStep.Idle) }
                on<SearchAction.ClearSearch> { transitionTo(SearchStep.Idle, SearchSideEffect.Close) }
            }
            state<SearchStep.Adding> {
                // Only Adding and EmptyStateTitle react to AddedSuccessfully; anywhere else,
                // addStopWithTracking changes only the count.
                on<SearchAction.AddedSuccessfully> { transitionTo(SearchStep.Idle, SearchSideEffect.StopAdded) }
                on<SearchAction.Dismiss> {
                    transitionTo(SearchStep.Idle, SearchSideEffect.DismissEditingStopWithSnackBar)
                }
            }
            state<SearchStep.TitledStep.StartLocationTitle> {
                on<SearchAction.Destination> {
                    transitionTo(SearchStep.Adding, SearchSideEffect.AddStop(it, StopType.START))
                }
                on<SearchAction.Cancel> { transitionTo(SearchStep.Idle, SearchSideEffect.Retry) }
                on<SearchAction.ClearSearch> { transitionTo(SearchStep.Idle) }
            }
            state<SearchStep.TitledStep.EndLocationTitle> {
                on<SearchAction.Destination> {
                    transitionTo(SearchStep.Adding, SearchSideEffect.AddStop(it, StopType.END))
                }
                on<SearchAction.Cancel> { transitionTo(SearchStep.Idle, SearchSideEffect.Retry) }
            }
            state<SearchStep.TitledStep.EmptyStateTitle> {
                on<SearchAction.AddedSuccessfully> {
                    // Below the waypoint limit, the picker stays open for further additions; at
                    // the limit, it falls back to Idle. Both paths emit StopAdded.
                    if (withinRange) {
                        dontTransition(SearchSideEffect.StopAdded)
                    } else {
                        transitionTo(SearchStep.Idle, SearchSideEffect.StopAdded)
                    }
                }
                on<SearchAction.Cancel> { transitionTo(SearchStep.Idle, SearchSideEffect.Retry) }
                on<SearchAction.Destination> {
                    // A picker opened for its result (route set-up) returns the address instead.
                    if (currentState.args.returnResult) dontTransition(SearchSideEffect.ReturnResult(it.address))
                    else dontTransition(SearchSideEffect.AddStop(it, StopType.WAYPOINT))
                }
                on<SearchAction.ClearSearch> { transitionTo(SearchStep.Idle) }
            }
            // Every valid transition is passed to the listener, together with its side effect if
            // there is one.
            onTransition(SearchStateChangeListener(this@SearchViewModel)::onStateChanged)
        }

    /**
     * Returns without logging when over the waypoint limit or before a route snapshot has arrived.
     * The route id is captured before launching, so a later snapshot cannot change which route
     * gets the stop.
     */
    private fun launchEditor(destination: SearchAction.Destination, type: StopType) {
        if (!withinRange) return
        val route = currentState.route ?: return
        val routeId = route.id
        eventTracking.logWaypointSelected(type, query = lastQuery)
        launch {
            addStopAction(type, destination, routeId)
        }
    }

    /**
     * Used after duplicating a stop. It logs a non-long-press selection, fires AddedSuccessfully,
     * and counts the added stop.
     */
    internal fun addStopWithTracking(stop: Stop) {
        eventTracking.logWaypointSelected(
            type = stop.type,
            longPress = false
        )
        stateMachine.transition(SearchAction.AddedSuccessfully(stop = stop))
        addedStopCount += 1
    }

    /**
     * Order is current location, then start, then end. distinctBy keeps the first entry for each
     * lookupKey, so if start and end share a key, only start remains, and a matching current
     * location outranks both.
     */
    internal fun buildSuggestions(stops: Stops): List<SearchHistory> {
        val origin = originAddress?.let { SearchHistory(it, isCurrentLocation = true) }
        val start = stops.start?.let { SearchHistory(it.address, isCurrentLocation = false) }
        val end = stops.end?.let { SearchHistory(it.address, isCurrentLocation = false) }
        return listOf(origin, start, end)
            .filterNotNull()
            .distinctBy { it.result.lookupKey }
    }

    /**
     * Destinations are only acted on in EditingStop and the picking steps.
     */
    fun addressDestination(suggestion: Address) =
        stateMachine.transition(SearchAction.Destination.AddressDestination(suggestion))

    fun searchResultDestination(searchResult: Suggestion) =
        stateMachine.transition(SearchAction.Destination.SearchResultDestination(searchResult))

    /**
     * Lets other code in the module apply a reducer to state.
     */
    internal fun updateState(reducer: (SearchState) -> SearchState) = reduceState(reducer)

    /**
     * Maps each side effect to UI events. The two checks after the when add extra work for Retry
     * and StopAdded on top of their shared dismiss-and-unfocus handling.
     */
    internal fun handleEffect(event: SearchSideEffect) {
        when (event) {
            is SearchSideEffect.AddStop -> launchEditor(event.destination, event.type)
            is SearchSideEffect.DismissEditingStop -> sendEvent(DismissAction)
            is SearchSideEffect.DismissEditingStopWithSnackBar,
            is SearchSideEffect.Retry,
            is SearchSideEffect.StopAdded -> {
                // Dismissing before unfocusing keeps the same event order for all three effects in
                // this branch.
                sendEvent(DismissAction)
                sendEvent(Focus(false))
            }
            is SearchSideEffect.Close -> {
                // Round trips reset the screen instead of closing it, and the no-stops dialog
                // event is logged only on the closing path.
                if (currentState.route?.roundTrip == true) {
                    sendEvent(ResetAction)
                } else {
                    eventTracking.logNoStopsDialogShown()
                    sendEvent(Closed)
                }
                // Reports stops added and searches completed during this screen's life, with the
                // third argument always false here.
                eventTracking.logWaypointsAdded(
                    addedStopCount,
                    resultCount,
                    false
                )
                if (routeChanged) {
                    appEvent.post(PushEvent.Empty)
                }
                sendEvent(Focus(false))
            }
            is SearchSideEffect.ReturnResult -> sendEvent(SearchEvent.ReturnResult(event.address))
            is SearchSideEffect.ResultForStop -> {
                // The stop is handed back only to a picker; otherwise the step shows its editor.
                if (currentState.args.returnResult) sendEvent(ShowEditStopEvent(event.stop))
                sendEvent(Focus(false))
            }
        }

        // Retry comes only from Cancel in the picking steps, so leaving any picker marks edit mode
        // as exited.
        if (event is SearchSideEffect.Retry) {
            predicate.markExitedEditMode()
        }

        // Each added stop asks for a start time until one has been recorded.
        if (event is SearchSideEffect.StopAdded && !predicate.hasSetStartTime) {
            sendEvent(PromptStartTime)
        }
    }

    override fun onDismiss() = super.onDismiss()

    /**
     * An empty query updates state and is still sent, so performQuery clears the results, but it
     * causes no transition.
     */
    fun onQueryChanged(query: String) {
        reduceState { copy(query = query, showWaitingToType = query.isEmpty()) }
        queryChannel.trySend(query)

        if (query.isNotEmpty()) {
            // Dismiss first, then StartSearch. For example, from EditingStop this goes to Idle
            // with a dismiss effect and then on to Searching. From Adding it ends in Searching the
            // same way. From Searching it passes through Idle and back.
            stateMachine.transition(SearchAction.Dismiss)

            stateMachine.transition(SearchAction.StartSearch)
        }
        // Saved after the send, so retrySearch resends the same text.
        lastQuery = query
    }

    override fun onSuggestionSelected(address: Address) = super.onSuggestionSelected(address)

    override fun onResultSelected(result: Suggestion) {
        super.onResultSelected(result)
    }

    override fun onSearchCancelled() = super.onSearchCancelled()

    override fun onResultConfirmed(result: Suggestion) {
        super.onResultConfirmed(result)
    }

    override fun onClear() = super.onClear()

    /**
     * Logs a click on an existing-stop suggestion and then opens that stop just as a tap would.
     */
    override fun onStopAdded(stop: Stop) {
        eventTracking.logExistingStopSuggestionClicked()
        stateMachine.transition(SearchAction.TappedStop(stop))
    }

    override fun onAddStopRequested() {
        super.onAddStopRequested()
    }

    override fun onSearchCompleted() = super.onSearchCompleted()

    override fun onClose() = super.onClose()

    /**
     * Screen arguments must be present in the saved state; they drive keyboard, speech and
     * returnResult behaviour.
     */
    override fun createInitialState(savedState: SavedStateHandle) = SearchState(savedState.requireArgs())

    override fun onStart() = super.onStart()

    override fun onRetry() = super.onRetry()

    override fun onStopRemoved(stop: Stop) {
        tappedDeleteStop(stop)
    }

    /**
     * A blank query clears the results at once and skips the delay, the loading state and the
     * network call.
     */
    private suspend fun performQuery(query: String) {
        if (query.isBlank()) {
            reduceState { copy(searchResults = emptyList()) }
            return
        }

        // add a delay before searching to rate limit
        val delay = if (query.length <= 2) 900L else 200L
        // For example, "ab" waits 900 ms and "abc" waits 200 ms before loading starts.
        delay(delay)
        reduceState(StartSearchLoading)

        // A picker opened for its result asks for suggested places only; otherwise every mode is
        // searched.
        val response = placeManager.searchPlaces(
            query,
            currentState.stops,
            originAddress?.geocodedPoint,
            if (currentState.args.returnResult) SearchMode.SUGGESTED_ONLY else SearchMode.ALL
        )

        // On any non-Ok result, an error is logged and loading stops; no results are shown and
        // resultCount is not raised.
        if (response !is Ok) {
            eventTracking.logSearchError()
            reduceState { copy(hasEncounteredError = true, isLoadingSearchResults = false) }
            return
        }

        val result = response.value

        // Existing stops are matched to suggestions by place id, so stops already on the route
        // that appear in the results are shown alongside them.
        val addresses = result.suggestions.map { it.tokenAddress.placeId }

        val matchingStops = currentState
            .stops
            .mergedStops
            .filter { stop -> addresses.contains(stop.address.placeId) }

        reduceState(ShowSearchResults(result, query, matchingStops))

        resultCount += 1

        eventTracking.logSearchResultsShown(result)
    }

    /**
     * Does nothing if no route has loaded yet. A null time clears the finish-by time. The returned
     * Job lets the caller wait for both updates.
     */
    fun setFinishByTime(time: LocalTime?): Job {
        return launch {
            val route = currentState.route ?: return@launch
            // The route is updated first, with optimization reset, and then the END stop's own
            // latest window is removed so that only the route time applies.
            val updatedRoute = route.copy(endTime = time)

            // Update route with new finish by time
            updateRoute(
                resetOptimization = true,
                route = updatedRoute
            )

            // Remove specific time window from END stop
            currentState.stops.end?.copy(timeWindowLatest = null)?.let { updatedEndStop ->
                updateStop(updatedEndStop, false)
            }
        }
    }

    /**
     * Losing focus causes no transition; only gaining focus starts a search.
     */
    fun onSearchFocusChanged(focused: Boolean) {
        if (focused) {
            stateMachine.transition(SearchAction.StartSearch)
        }
    }

    /**
     * Does nothing without a loaded route. Like setFinishByTime, it updates the route and then
     * removes the START stop's own earliest window, before logging and marking the start time as
     * set.
     */
    fun setStartTime(time: LocalTime?): Job {
        return launch {
            val route = currentState.route ?: return@launch
            val updatedRoute = route.copy(startTime = time)

            // Update route with new start time
            updateRoute(
                resetOptimization = true,
                route = updatedRoute
            )
            // Remove specific time window from START stop
            currentState.stops.start?.copy(timeWindowEarliest = null)?.let { updatedEndStop ->
                updateStop(updatedEndStop, false)
            }

            eventTracking.logRouteStartTimeSet()
            predicate.markStartTimeSet()
        }
    }

    fun startEditing() = stateMachine.transition(SearchAction.Edit)

    override fun onStopSelected(stop: Stop) {
        stateMachine.transition(SearchAction.TappedStop(stop))
    }

    fun cancelEditing() = stateMachine.transition(SearchAction.Cancel)

    /**
     * While searching, the close button only dismisses and hides the editing screen, without a
     * transition. From other steps it sends ClearSearch, which in Idle emits Close while staying
     * in Idle.
     */
    fun onCloseClicked() {
        if (currentState.step == SearchStep.Searching) {
            sendEvent(DismissAction)
            reduceState { copy(showEditingScreen = false) }
        } else {
            stateMachine.transition(SearchAction.ClearSearch)
        }
    }

    /**
     * Acts only while a stop is being edited.
     */
    fun deleteEditingStop() {
        val editing = currentState.step as? SearchStep.EditingStop ?: return
        val stop = editing.stop ?: return
        tappedDeleteStop(stop)
    }

    /**
     * Removing the start or end stop also turns off round trip. The route is read after the
     * delete, and if none is loaded, that step is skipped.
     */
    private fun tappedDeleteStop(stop: Stop): Job {
        return launch {
            eventTracking.logStopRemoved(stop.type)

            deleteStop(
                DeleteStop.Params(
                    id = stop.id
                )
            )

            if (stop.type == StopType.START || stop.type == StopType.END) {
                val route = currentState.route ?: return@launch
                val updatedRoute = route.copy(roundTrip = false)
                updateRoute(
                    route = updatedRoute
                )
            }
        }
    }

    /**
     * Acts only while editing. The duplicate copies notes and updates the route; a failed result
     * ends silently, and a success is recorded like an added stop.
     */
    fun tappedDuplicateEditingStop() {
        val editing = currentState.step as? SearchStep.EditingStop ?: return
        val stop = editing.stop ?: return

        launch {
            val newStop = duplicateStop(
                id = stop.id,
                copyNotes = true,
                updateRoute = true,
            ).get() ?: return@launch

            addStopWithTracking(newStop)
        }
    }

    /**
     * Does nothing until a query has been typed; an empty last query is resent and clears the
     * results.
     */
    fun retrySearch() {
        val query = lastQuery ?: return
        queryChannel.trySend(query)
    }

    /**
     * In Searching, EditingStop or Adding this returns to Idle; elsewhere only the SearchDismissed
     * event is sent.
     */
    fun dismissSearch() {
        stateMachine.transition(SearchAction.Dismiss)
        sendEvent(SearchDismissed)
    }
}
