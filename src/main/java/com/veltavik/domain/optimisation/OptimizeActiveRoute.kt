/*
 * Runs optimization of the active route as a cold flow of events. The flow reads the local route
 * snapshot, checks for waypoints and a usable start point, emits Started, and calls the optimizer.
 * It then re-reads the route and records analytics before emitting Completed. Each handled failure
 * emits one Failure and ends the flow.
 */
package com.veltavik.domain.optimisation

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.UserTracking
import com.veltavik.api.optimize.OptimizationError
import com.veltavik.api.optimize.RouteOptimizer
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.unwrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OptimizeActiveRoute(
  private val eventTracking: EventTracking,
  private val getRoute: GetActiveRouteSnapshot,
  private val optimizationManager: RouteOptimizer,
  private val logger: LogDispatcher,
  private val locationProvider: LocationProvider,
  private val userRepository: PreferencesRepository,
  private val userTracking: UserTracking,
) {

  fun optimise(type: OptimizeType): Flow<OptimizationEvent> {
    // Logged when the flow is built rather than collected, so it counts even if nobody collects.
    eventTracking.logRouteOptimizationAttempt()
    return optimise(optimizationManager, type)
  }

  private fun optimise(
    optimizationManager: RouteOptimizer,
    type: OptimizeType,
  ): Flow<OptimizationEvent> = flow<OptimizationEvent> {
    // A failed local read is reported as Timeout, and null stops make requireNotNull throw inside
    // the flow.
    val (route, stops) = getRoute.get(Freshness.LOCAL)
      .also { it.logFailure(logger) }
      .getOrElse {
        emit(OptimizationEvent.Failure(OptimizationError.Timeout))
        return@flow
      }
      .run { route to requireNotNull(stops) }

    // With zero waypoints, hasStartOrEnd is true when a start or end stop is set.
    if (stops.waypoints.size < 1) {
      eventTracking.logOptimizationPrevented(stops)
      emit(
        OptimizationEvent.Failure(
          OptimizationError.NotEnoughStops(
            hasStartOrEnd = stops.start != null || stops.end != null,
          )
        )
      )
      return@flow
    }

    emit(OptimizationEvent.Started)

    // Waits at most 10_000 ms, which is 10 seconds, for a location.
    val currentPoint = locationProvider.getCurrentPoint(timeoutMillis = 10_000)
    // A missing point is accepted only for RESTART_ROUTE with a start stop set; for example, no
    // point and any other type fails.
    if (currentPoint == null && (stops.start == null || type != OptimizeType.RESTART_ROUTE)) {
      eventTracking.logUnknownLocation()
      emit(OptimizationEvent.Failure(OptimizationError.CannotCreateFromStartLocation))
      return@flow
    }
    when (val result = optimizationManager.optimize(currentPoint, route.id, type)) {
      is Ok -> {
        val value = result.value
        // Reads the route again for analytics, and a failed read emits Timeout even though the
        // optimizer succeeded.
        val routeAfterOptimization = getRoute.get(Freshness.SERVER_OR_FALLBACK)
          .also { it.logFailure(logger) }
          .onFailure { error ->
            emit(OptimizationEvent.Failure(OptimizationError.Timeout))
            return@flow
          }
          .unwrap()
          .let { snapshot -> snapshot.route to requireNotNull(snapshot.stops) }
        val (updatedlRoute, updatedStops) = routeAfterOptimization

        // The value from getVersion gates the milestone event at 50 or more, and only when this
        // run optimized at least one stop.
        val currentVersion = userRepository.getVersion(value.amountOptimized)

        if (currentVersion >= 50 && value.amountOptimized > 0) {
          eventTracking.logStopsOptimized50()
        }
        userTracking.logOptimizedStops(currentVersion)
        eventTracking.logRouteOptimized(
          updatedlRoute,
          updatedStops,
          value.processingTime,
          value.waitingTime,
          value.largestDifference,
        )
        emit(OptimizationEvent.Completed)
      }
      is Err -> {
        // The optimizer's own error is passed to collectors unchanged.
        eventTracking.logCantCreateRouteToDialogShown()
        emit(OptimizationEvent.Failure(result.error))
      }
    }
  }
}
