/*
 * Submits a route optimization request to a remote service, then waits for the locally observed
 * route to show the outcome. optimize reads the route once as a baseline and waits for the
 * repository to be prepared. It then builds the request and passes it to submitRequest, which
 * retries network failures. If submission succeeds, awaitResult watches route updates until
 * selectResult finds a newer optimization or error timestamp than the baseline. Network and
 * timeout failures are logged and tracked before the result is returned.
 */
package com.veltavik.api.optimize

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.api.CircuitApiService
import com.veltavik.api.data.OptimizationErrorMapper
import com.veltavik.api.data.OptimizationResultMapper
import com.veltavik.api.requests.LocationsRequest
import com.veltavik.api.requests.OptimizeRequest
import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.extensions.parseJsonToMap
import com.veltavik.core.repository.RouteRepository
import com.veltavik.kit.entity.Point
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.utils.NetworkError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.Instant
import retrofit2.HttpException

class CircuitOptimizationManager(
  private val routeRepository: RouteRepository,
  private val circuitApiService: CircuitApiService,
  private val authManager: AuthManager,
  private val infoMapper: OptimizationResultMapper,
  private val errorMapper: OptimizationErrorMapper,
  private val eventTracking: EventTracking,
  private val logger: LogDispatcher,
  private val repositoryManager: Transaction,
) : RouteOptimizer {
  override suspend fun optimize(
    point: Point?,
    routeId: RouteId,
    optimizeType: OptimizeType,
  ): Result<OptimizationInfo, OptimizationError> {
    // checkNotNull throws IllegalStateException when no user is signed in, rather than returning
    // an Err.
    val userId = checkNotNull(authManager.userId) { "Optimization requires user" }
    val route =
      routeRepository.getRoute(routeId, Freshness.LOCAL).get()
        ?: return Err(OptimizationError.Unknown("Couldn't get route to optimize"))
    // If prepare has not finished within 30 seconds, withTimeoutOrNull yields null and the call
    // fails as a Network error.
    withTimeoutOrNull(30_000L) {
      repositoryManager.prepare()
    } ?: return Err(OptimizationError.Network(IllegalStateException()))

    // Only team collections supply a team id; every other collection sends null.
    val teamId = (routeId.collection as? RouteCollection.Team)?.teamId
    val locations =
      LocationsRequest(
        start =
          point?.let {
            LocationsRequest.Location(
              latitude = it.latitude,
              longitude = it.longitude,
            )
          },
      )
    val optimizeRequest =
      OptimizeRequest(
        userId = userId,
        teamId = teamId,
        routeId = routeId.id,
        project = "teams",
        optimizationType = optimizeType,
        locations = locations,
      )
    // andThen runs awaitResult only after an Ok submission, so a failed submit returns at once
    // without waiting for route updates.
    var result =
      submitRequest(
        routeId = routeId,
        request = optimizeRequest,
      ).andThen {
        awaitResult(route, routeId)
      }
    // Only Network and Timeout errors are logged and tracked here; any other error is returned
    // without being reported.
    val error = result.getError()
    if (error is OptimizationError.Network) {
      logger.logException(OptimizationException(error.exception))
      eventTracking.logOptimizationError("Network")
    } else if (error is OptimizationError.Timeout) {
      logger.logException(OptimizationException("Timeout"))
      eventTracking.logOptimizationError("Timeout")
    }

    return result
  }

  private fun selectResult(
    oldRoute: Route,
    newRoute: Route,
  ): Result<OptimizationInfo, OptimizationError>? {
    val oldOptimizedAt = oldRoute.state.optimizedAt ?: Instant.EPOCH
    val newOptimizedAt = newRoute.state.optimizedAt ?: Instant.EPOCH
    // Since && binds tighter than ||, this succeeds when the route newly became OPTIMIZED or when
    // optimizedAt moved later. A missing timestamp counts as EPOCH, so a null old value and any
    // set new value count as newer.
    if (
      oldRoute.state.optimization != OptimizationState.OPTIMIZED &&
      newRoute.state.optimization == OptimizationState.OPTIMIZED ||
      newOptimizedAt > oldOptimizedAt
    ) {
      return Ok(infoMapper.toOptimizationResult(newRoute.optimizationInfo.orEmpty()))
    }
    val oldErrorAt = oldRoute.state.optimizationErroredAt ?: Instant.EPOCH
    val newErrorAt = newRoute.state.optimizationErroredAt ?: Instant.EPOCH
    // An error is reported only if its timestamp advanced and the new route carries error details.
    // Otherwise the method returns null, so mapNotNull drops the update and waiting continues.
    val optimizationError = newRoute.optimizationError
    if (newErrorAt > oldErrorAt && optimizationError != null) {
      return Err(errorMapper.toOptimizationError(newRoute.id, optimizationError))
    }
    return null
  }

  private fun mapHttpError(
    routeId: RouteId,
    error: NetworkError,
  ): OptimizationError? {
    // Takes the HTTP error body, parses it as JSON and maps its "error" object. If any step yields
    // null, the caller falls back to a plain Network error.
    return (error.exception as? HttpException)
      ?.response()
      ?.errorBody()
      ?.string()
      ?.let { it.parseJsonToMap()?.get("error") as? Map<String, Any?> }
      ?.run { errorMapper.toOptimizationError(routeId, this) }
  }

  internal suspend fun awaitResult(
    route: Route,
    routeId: RouteId,
  ): Result<OptimizationInfo, OptimizationError> {
    val action =
      routeRepository.observeRoute(routeId)
        .mapNotNull { result -> selectResult(route, result) }
    // first() suspends until selectResult returns a non-null result. After 120 seconds without
    // one, the call returns Timeout.
    return withTimeoutOrNull(120_000L) {
      action.first()
    } ?: Err(OptimizationError.Timeout)
  }

  internal suspend fun submitRequest(
    routeId: RouteId,
    request: OptimizeRequest,
  ): Result<Unit, OptimizationError> {
    var attempt = 0
    // delay and maxDelay both start at 1000, so doubling is capped. For example, 1000 × 2 = 2000
    // is coerced back to 1000, and both waits last one second.
    var delay = 1000L
    val factor = 2.0
    val maxDelay = 1000L
    // Up to three attempts; only network errors are retried, the last attempt is returned as is.
    while (true) {
      val result =
        when (val result = circuitApiService.optimize(request)) {
          is Ok -> result
          is Err ->
            when (val error = result.error) {
              is NetworkError -> Err(mapHttpError(routeId, error) ?: OptimizationError.Network(error.exception))
              else -> kotlin.error("Unknown error type $error")
            }
        }
      // Attempts 0 and 1 retry on a Network error, while attempt 2 returns whatever result it got.
      if (attempt == 2 || result is Ok || (result is Err && result.error !is OptimizationError.Network)) {
        return result
      }
      delay(delay)
      delay = (delay * factor).toLong().coerceAtMost(maxDelay)
      attempt += 1
    }
  }
}
