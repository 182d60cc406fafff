/*
 * Optimises the active route through the session's optimizer and checks the event stream, the
 * stops' order and timing, and the user's optimised-stop counter. It also checks the failures
 * reported for too few stops and for a stop that cannot be placed on a road. A last test calls the
 * mappers directly to see how raw error maps and result maps become OptimizationError and the
 * optimisation result.
 */
package com.veltavik.domain

import com.github.michaelbull.result.unwrap
import com.veltavik.api.data.EventTrackingReporterProvider
import com.veltavik.api.data.SessionRepositoryProvider
import com.veltavik.api.optimize.OptimizationError
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.TokenAddress
import com.veltavik.core.format.DurationMapper
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.domain.optimisation.OptimizationEvent
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Duration

/** Optimising the active route on the stand-in server, and how results and errors are mapped. */
class OptimiseTest : SessionTest() {

  @Test
  fun theActiveRouteIsOrderedFromItsStartAndTimed() = run {
    val route = createRouteFromBakerStreet()
    // Three waypoints are added between the Baker Street start and end, all given the geocode flag
    // false.
    listOf(
      address("1 Trafalgar Square", 51.50806, -0.12804, "sb-0024"),
      address("221 Marylebone Road", 51.52265, -0.15547, "sb-0002"),
      address("96 Great Portland Street", 51.52005, -0.14256, "sb-0008"),
    ).forEach { data.createWaypoint(CreateWaypoint.Params(route.id, it, geocode = false)).unwrap() }
    // The driver's time at stop, for stops with none of their own: 5 minutes
    userDoc.update("settings.defaultTimeAtStop.value", 300L).result

    // toList collects until the flow completes, so every event of one run is captured.
    val events = data.optimizeActiveRoute.optimise(OptimizeType.RESTART_ROUTE).toList()

    assertEquals(listOf(OptimizationEvent.Started, OptimizationEvent.Completed), events)
    val snapshot = data.getActiveRouteSnapshot.get(Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals(OptimizationState.OPTIMIZED, snapshot.route.state.optimization)
    val waypoints = snapshot.stops!!.waypoints
    // The app lists the stops in their optimised order and the first of them is the next stop
    assertEquals(waypoints.sortedBy { it.arrivalTime }, waypoints)
    assertEquals(waypoints.first(), snapshot.stops!!.nextStop)
    // No stop has its own time at stop, so each one falls back to the 300 s default. That default
    // shows up as exactly 5 minutes between arrival and departure.
    assertTrue(waypoints.all { it.optimized && it.estimatedTimeAtStop == null })
    assertEquals(waypoints.map { Duration.ofMinutes(5) }, waypoints.map { Duration.between(it.arrivalTime, it.departureTime) })
    // The counter counts the 3 added waypoints but not the start and end.
    assertEquals(3L, userDoc.get().result.getLong("optimizedStopsTotal"))
  }

  @Test
  fun failuresComeBackAsOptimisationErrors() = run {
    val route = createRouteFromBakerStreet()
    // A route with only a start and an end fails with NotEnoughStops. Failure is the only event
    // emitted, with no Started before it.
    assertEquals(
      listOf(OptimizationEvent.Failure(OptimizationError.NotEnoughStops(hasStartOrEnd = true))),
      data.optimizeActiveRoute.optimise(OptimizeType.RESTART_ROUTE).toList(),
    )

    // A stop the server can't place on a road
    val unplaced = data.createWaypoint(
      CreateWaypoint.Params(route.id, TokenAddress("Somewhere", "", null, null, null), geocode = false),
    ).unwrap()
    val events = data.optimizeActiveRoute.optimise(OptimizeType.RESTART_ROUTE).toList()
    val error = (events.last() as OptimizationEvent.Failure).optimizationError
    // The error names the unplaced stop by its id.
    assertEquals(unplaced.id, (error as OptimizationError.StopIssue.CannotFindRoad).stop)
  }

  @Test
  fun resultAndErrorMapping() {
    val root = app.component()
    val errors = EventTrackingReporterProvider.provideReporter(root.eventTracking, root.logDispatcher)
    val routeId = RouteId("r1", RouteCollection.Default)
    // Builds the raw error map with the given type and stopId. The stop id is resolved within
    // routeId.
    fun map(type: String?, stopId: String? = null) = errors.toOptimizationError(routeId, mapOf("type" to type, "stopId" to stopId))

    assertEquals(StopId("s1", routeId), (map("connection_not_found", "s1") as OptimizationError.StopIssue.ConnectionNotFound).stop)
    // A stop issue whose stopId is "unknown" maps to Unknown instead of a stop issue.
    assertTrue(map("cannot_find_road", "unknown") is OptimizationError.Unknown)
    assertEquals(OptimizationError.CannotCreateFromStartLocation, map("problem_with_start_location"))
    assertEquals(OptimizationError.BadTimeWindows, map("bad_time_windows"))
    assertEquals(OptimizationError.CannotCreateRoute, map("cannot_create_route"))
    assertTrue(map(null) is OptimizationError.Unknown)

    // processingTime is in seconds, so 1.5 gives 1 500 ms. A missing waitingTime gives ZERO, and
    // the Long 4 gives the Int 4.
    val info = SessionRepositoryProvider.provideRepository(DurationMapper())
      .toOptimizationResult(mapOf("processingTime" to 1.5, "amountOptimized" to 4L))
    assertEquals(Duration.ofMillis(1500), info.processingTime)
    assertEquals(Duration.ZERO, info.waitingTime)
    assertEquals(4, info.amountOptimized)
  }
}
