/*
 * Exposes the user's active route both as a stream and as a one-time lookup. source() watches the
 * user and reacts only when the active route id changes. It then switches to the repository's
 * stream for that id, and emits nothing while no route is set. get() either takes the first value
 * of observe() or resolves the id at the requested freshness and fetches that route, logging any
 * failure.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.DoesNotExistError
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

class GetActiveRoute(
  scope: CoroutineScope,
  private val getUser: GetUser,
  private val routeRepository: RouteRepository,
  private val logger: LogDispatcher,
) : ResourceInteractor<Route>(scope) {

  override fun source(): Flow<Route> =
    getUser.observe()
      .distinctUntilChangedBy { it.activeRouteId }
      .flatMapLatest {
        // flatMapLatest cancels the previous route's stream on each new id; a null id maps to
        // emptyFlow, so nothing is emitted until a route is set.
        if (it.activeRouteId != null) routeRepository.observeRoute(it.activeRouteId!!) else emptyFlow()
      }

  suspend fun get(freshness: Freshness): Result<Route, AppError> {
    if (freshness == Freshness.NOT_REQUIRED) {
      // Skips the freshness logic entirely and always wraps whatever observe() emits first in Ok.
      return Ok(observe().first())
    }
    val routeId = when (val result = getActiveRouteId(freshness)) {
      is Ok -> result.value
      is Err -> return result.logFailure(logger)
    }
    return when {
      routeId != null ->
        routeRepository.getRoute(routeId, freshness).logFailure(logger)
      else -> {
        // A null id always ends in DoesNotExistError; before that, the id as seen by a local read
        // and by a server-or-fallback read is logged.
        logger.log("Active route is null (fresh=${freshness})")
        logger.log("Active route local is ${getUser(Freshness.LOCAL).get()?.activeRouteId}")
        logger.log("Active route server is ${getUser(Freshness.SERVER_OR_FALLBACK).get()?.activeRouteId}")
        Err(DoesNotExistError).logFailure(logger)
      }
    }
  }

  private suspend fun getActiveRouteId(freshness: Freshness): Result<RouteId?, AppError> =
    getUser(freshness)
      .map { it.activeRouteId }
}
