/*
 * Drives the navigation map's camera, markers and route lines from the active route snapshot and
 * the device location. The init block collects route and stop snapshots while the lifecycle is
 * resumed. It diffs each snapshot against the previous one, refits the camera when needed, and
 * then rebuilds the polylines and markers. Location updates fill lastPoint, which updateBounds
 * uses either for a tracking camera from the user to the next stop or to extend an overview box.
 * The route, stops, lastPoint and tracking fields are shared by both collectors and the UI
 * callbacks, and every camera change goes out through reduceState.
 */
package com.veltavik.ui.home.navigate.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.extensions.includeStop
import com.veltavik.core.extensions.includeStops
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.utils.RouteDiffer
import com.veltavik.domain.utils.StopsDiffer
import com.veltavik.kit.EventQueue
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.extensions.sampleAtMost
import com.veltavik.kit.extensions.toLatLng
import com.veltavik.kit.extensions.toLatLngBounds
import com.veltavik.kit.location.LocationInterval
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.veltavik.kit.utils.ExpiringValue
import com.veltavik.kit.utils.GeoUtils
import com.veltavik.kit.utils.PointBounds
import com.veltavik.kit.utils.consumeTrue
import com.veltavik.kit.utils.wrap
import com.veltavik.team.R
import com.veltavik.ui.home.navigate.NavigateEpoxyController
import com.veltavik.utils.PushEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.plus

class MapViewModel(
    handle: SavedStateHandle,
    getActiveRouteSnapshot: GetActiveRouteSnapshot,
    dispatcher: CoroutineDispatcher,
    private val lifecycle: Lifecycle,
    private val locationProvider: LocationProvider,
    private val createStop: CreateWaypoint,
    private val eventTracking: EventTracking,
    private val settingsProvider: SettingsStore,
    private val appEventBus: EventQueue<PushEvent>
) : CircuitViewModel<MapState, MapEffect>(handle), NavigateEpoxyController.NavigateListener {
    /**
     * Latest stops and route, both null until the first snapshot with non-null stops arrives;
     * updateBounds does nothing while either is null.
     */
    private var stops: Stops? = null
    private var route: Route? = null
    private var lastPoint: Point? = null

    // Whether the map has been initially fitted to all map content.
    private var boundsFitted = false

    // Whether tracking mode is enabled (pan with location as updated).
    private var tracking = false

    /**
     * Holds the point given to onUserLocationUpdate until confirmAddStop reads it with take().
     */
    private val userLocation = ExpiringValue<Point>()
    /**
     * Set to true just before a waypoint is created; the next snapshot that would refit the camera
     * consumes it and leaves the camera alone instead.
     */
    private val addStopConfirming = ExpiringValue<Boolean>()

    /**
     * Padding in pixels used by every bounds-based camera, including the tracking camera.
     */
    private val mapPadding = 72.dpToPx()

    init {
        getActiveRouteSnapshot.observe()
                .whenResumed(lifecycle)
                .distinctUntilChanged()
            .collectIn(viewModelScope + dispatcher) { (routeSnapshot, newStops) ->
                val oldStops = stops
                // A snapshot without stops is dropped whole, so route is not updated from it
                // either.
                if (newStops == null) {
                    return@collectIn
                }

                // Both diffs are taken against the previous values, which is why the fields are
                // only overwritten afterwards.
                val stopDiffs = StopsDiffer.getDiff(oldStops, newStops)
                val routeDiff = RouteDiffer.diff(route, routeSnapshot)

                route = routeSnapshot
                stops = newStops

                // While tracking is on, every snapshot refits the camera, even one with no
                // structural change.
                if (routeDiff.hasRouteOrStateChange ||
                    stopDiffs.hasStopsAddedOrRemoved ||
                    tracking) {
                    if (addStopConfirming.consumeTrue()) {
                        // A waypoint was just added; keep the camera where it is.
                    } else {
                        updateBounds()
                    }
                }

                // Lines and markers are rebuilt for every accepted snapshot, whether or not the
                // camera moved.
                updatePolylines(routeSnapshot, newStops)
                updateMarkers(routeSnapshot, newStops)
            }

        launch {
            locationProvider.observe(LocationInterval.fastConfig)
                .bindToSubscription()
                .collect { locationUpdate ->
                    onLocationChanged(locationUpdate)
                }
        }
    }

    override fun createInitialState(savedState: SavedStateHandle) = MapState()

    /**
     * Turns tracking off if it is on, which also sends ClearEffect; does nothing otherwise.
     */
    fun cancelTracking() {
        resumeTrackingIfEnabled()
    }

    fun onUserLocationUpdate(latitude: Double, longitude: Double) {
        userLocation.setValue(Point(latitude, longitude))
        // On an optimized route the point is stored but no stop is added; only a ResetEffect is
        // sent.
        if (route?.state?.optimized == true) {
            sendEvent(MapEffect.ResetEffect)
        } else {
            confirmAddStop()
        }
    }

    fun onResume() {
        reduceState { copy(mapType = settingsProvider.mapType) }
    }

    /**
     * Returns early without creating anything when there is no route or no stored user location.
     * Any exception from the dismiss post, the creation or the logging becomes a generic error
     * toast.
     */
    fun confirmAddStop(): Job = launch {
        try {
            appEventBus.post(PushEvent.Dismissed)

            addStopConfirming.setValue(true)
            createStop(
                CreateWaypoint.Params(
                    routeId = route?.id ?: return@launch,
                    point = userLocation.take() ?: return@launch
                )
            )
            eventTracking.logWaypointSelected(
                StopType.WAYPOINT,
                true
            )
        } catch (e: Exception) {
            sendEvent(MapEffect.Toast(R.string.generic_error))
        }
    }

    /**
     * The UI flag autoFollow and the private tracking flag are only flipped here, together, so
     * they stay in step. Turning tracking on refits at once, and turning it off sends ClearEffect.
     */
    fun toggleTracking() {
        eventTracking.logAutoFollowToggled()
        reduceState { copy(autoFollow = !autoFollow) }
        tracking = !tracking

        if (tracking) {
            updateBounds()
        } else {
            sendEvent(MapEffect.ClearEffect)
        }
    }

    /**
     * Three cases: the next stop while not tracking fits the stop, the stop before it and up to 15
     * polyline samples; any other stop turns tracking off and centres on its point; the next stop
     * while tracking leaves the camera unchanged. The default zoom is 5, while onTap passes 15.
     */
    fun zoomToStop(id: StopId, zoom: Float = 5f) {
        val stop = stops?.getStopById(id) ?: return
        val nextStop = stops?.nextStop

        if (nextStop == stop && !tracking) {
            // The next stop: fit it together with the previous stop and the route leading to it
            val bounds = PointBounds().apply {
                includeStop(stop)

                stops?.getPreviousStop(stop.id)?.let { includeStop(it) }

                stop.polyline.sampleAtMost(15) { point ->
                    extend(point)
                }
            }

            reduceState {
                copy(
                    camera = CameraBounds(bounds.toLatLngBounds(), mapPadding).wrap()
                )
            }
        } else if (nextStop != stop) {
            // Just zoom to the individual stop
            resumeTrackingIfEnabled()
            // A stop with no geocoded point still turns tracking off, but the camera does not
            // move.
            val point = stop.address.geocodedPoint ?: return
            reduceState {
                copy(camera = CameraPoint(point.toLatLng(), zoom).wrap())
            }
        }
    }

    override fun onTap(id: StopId) {
        // Taps only move the camera once the route is both started and optimized.
        if (route?.state?.startedAndOptimized == true) {
            zoomToStop(id, 15f)
        }
    }

    private fun resumeTrackingIfEnabled() {
        if (tracking) {
            toggleTracking()
        }
    }

    private fun onLocationChanged(newLocation: Point) {
        // Keep the latest location: in tracking mode the camera is built from it together
        // with the next stop.
        lastPoint = newLocation

        // Until a first overview fit succeeds, each location update tries one; in tracking mode
        // every update recomputes the camera.
        if (!boundsFitted || tracking) {
            updateBounds()
        }
    }

    private fun updateBounds() {
        val route = route ?: return
        val stops = stops ?: return
        val lastPoint = lastPoint

        // The tracking camera needs an optimized route and a known location. Without a next stop
        // or its geocoded point, the destination falls back to lastPoint, so both ends are the
        // same point.
        if (tracking && route.state.optimized && lastPoint != null) {
            reduceState {
                val destination = stops.nextStop?.address?.geocodedPoint ?: lastPoint

                copy(
                    camera = TrackingCameraBounds(lastPoint, destination, mapPadding).wrap()
                )
            }
        } else {
            val bounds = PointBounds().apply {
                includeStops(stops)

                for (stop in stops.mergedStops) {
                    stop.polyline.sampleAtMost(15) { point ->
                        extend(point)
                    }
                }

                // Disconnect user location from stops if they are far apart
                if (lastPoint != null && (!hasBounds() || GeoUtils.haversineDistance(
                        getCenter(),
                        lastPoint
                    ) < 5000f)
                ) {
                    extend(lastPoint)
                }

                expand(0.002)
            }

            // If there are no stops or locations, we can't update the map.
            if (!bounds.hasBounds()) return

            reduceState {
                copy(
                    camera = CameraBounds(bounds.toLatLngBounds(), mapPadding).wrap()
                )
            }

            // Only an overview fit sets this flag; the tracking branch never does.
            boundsFitted = true
        }
    }

    private fun updateMarkers(route: Route, stops: Stops) {
        // Stops are numbered only on optimized routes. Priority is 2 for the next stop, 0 for
        // attempted stops and 1 for the rest, and stops with no geocoded point get no marker.
        val markers = stops.mergedStops.mapNotNull { stop ->
            val number = if (route.state.optimized) stops.displayIndexOf(stop) else null
            val priority = when {
                stop == stops.nextStop -> 2
                stop.isAttempted -> 0
                else -> 1
            }
            val point = stop.address.geocodedPoint ?: return@mapNotNull null

            MarkerModel(
                position = point.toLatLng(),
                number = number,
                priority = priority,
                stop = stop,
                route.state.optimized,
                stop.isSameStop(stops.nextStop)
            )
        }

        reduceState { copy(markers = markers) }
    }

    private fun updatePolylines(route: Route, stops: Stops) {
        val polylines = buildList {
            // A route that is not optimized yields an empty list, which clears any lines drawn
            // before.
            if (!route.state.optimized) return@buildList

            for (stop in stops.navigableStops) {
                if (stop.polyline.isEmpty()) continue
                // Stops with an empty polyline or marked isOptimizedAfterDone draw no line, and
                // priority uses the same 2/0/1 ranking as the markers.
                if (stop.isOptimizedAfterDone) continue

                val attr = when {
                    stop == stops.nextStop -> R.attr.colorMapLineActive
                    stop.isAttempted -> R.attr.colorMapLineDone
                    else -> R.attr.colorMapLineFuture
                }

                val priority = when {
                    stop == stops.nextStop -> 2
                    stop.isAttempted -> 0
                    else -> 1
                }
                add(PolylineModel(attr, stop.polyline, priority, stop))
            }
        }

        reduceState { copy(polylines = polylines) }
    }
}
