/*
 * Makes sure the user is left with a usable active route, given a list of routes to exclude.
 * invoke loads the user, then validateActiveRoute keeps the current active route if it is not
 * excluded and loading it succeeds. Otherwise resetActiveRoute activates the most recently edited
 * remaining route, or creates and activates a first route when none remain. Any exception other
 * than cancellation is logged and returned as a NetworkError.
 */
package com.veltavik.domain.interactors

import android.app.Application
import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.domain.R
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.NetworkError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.coroutines.binding
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.orElse
import java.util.concurrent.CancellationException

class ValidateActiveRoute(
  private val getUser: GetUser,
  private val getRoutes: GetPagedRoutes,
  private val updateActiveRoute: RouteRefresher,
  private val createRoute: CreateRoute,
  private val routeRepository: RouteRepository,
  private val logger: LogDispatcher,
  private val application: Application
) {
  suspend operator fun invoke(
    excludeRoutes: Array<RouteId>
  ): Result<Unit, AppError> {
    return try {
      getUser(Freshness.SERVER_OR_FALLBACK).andThen {
        validateActiveRoute(
          activeId = it.activeRouteId,
          routeDeleteList = excludeRoutes.toList()
        )
      }
    } catch (e: CancellationException) {
      // Cancellation is rethrown so that coroutine cancellation still propagates, while any other
      // exception becomes an Err instead of escaping.
      throw e
    } catch (e: Exception) {
      logger.logException(e)
      Err(NetworkError(e))
    }
  }

  private suspend fun resetActiveRoute(
    routeDeleteList: List<RouteId>
  ) = binding<Any, AppError> {
    logger.log("resetActiveRoute")
    // Inside binding, bind on a failed result ends the block with that error, so a failed route
    // fetch skips the reset entirely.
    val routesValue = getRoutes.get(Freshness.SERVER_OR_FALLBACK).onFailure {
      logger.log("On failure " + it)
    }.bind()
    val filterRoutes = routesValue.filterNot { routeDeleteList.contains(it.id) }
    logger.log("resetActiveRoute Size=${filterRoutes.size}")

    if (filterRoutes.isEmpty()) {

      // If Empty create new Route
      createRoute(
        CreateRoute.Params(
          title = application.getString(R.string.first_route_name),
          makeActive = true
        )
      )

    } else {
      // Otherwise make the most recently edited route active
      val lastRoute = filterRoutes.maxByOrNull { it.lastEdited }
      // The non-null assertion holds because this branch only runs when filterRoutes is non-empty.
      updateActiveRoute.refresh(lastRoute!!.id, null)
    }
  }

  private suspend fun validateActiveRoute(
    activeId: RouteId?,
    routeDeleteList: List<RouteId>
  ): Result<Unit, AppError> {
    logger.log("validateActiveRoute Active=$activeId Exclude=$routeDeleteList")

    // The branches yield different success types, so the trailing map discards the value and
    // returns Unit on success.
    return when {
      activeId == null || routeDeleteList.contains(activeId) -> {
        // no active Route or active Route is in Delete List
        resetActiveRoute(routeDeleteList)
      }

      else -> {
        // Any failure while fetching the active route, not only a missing route, triggers a reset.
        routeRepository.getRoute(activeId, Freshness.SERVER_OR_FALLBACK).orElse {
          resetActiveRoute(routeDeleteList.toList())
        }
      }
    }.map { }
  }
}
