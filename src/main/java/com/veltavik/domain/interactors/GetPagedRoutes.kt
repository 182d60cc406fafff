/*
 * Serves pages of routes for the current user's route collection, either as a live stream or as
 * one-off fetches. source() maps each user to a route collection, drops repeats, and switches to
 * the repository's stream for the newest collection. get() and getRoutesAfter() resolve the user
 * first, then request pageLength stops from the repository.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Route
import com.veltavik.core.repository.RouteRepository
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetPagedRoutes(
  scope: CoroutineScope,
  private val getUser: GetUser,
  private val repo: RouteRepository,
  private val userUtils: UserUtils
) : ResourceInteractor<List<Route>>(scope) {

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun source(): Flow<List<Route>> {
    // distinctUntilChanged stops an unchanged collection from restarting the repository stream,
    // and flatMapLatest cancels the old stream once the collection changes.
    return getUser.observe().map { user ->
      userUtils.routeCollectionFor(user)
    }.distinctUntilChanged().flatMapLatest { routeCollection ->
      repo.observeRouteStops(routeCollection, 20)
    }
  }

  /**
   * Inside binding, a failed bind() returns that AppError at once and skips the remaining steps.
   */
  suspend fun get(freshness: Freshness): Result<List<Route>, AppError> = binding {
    val user = getUser(freshness).bind()
    val routeCollection = userUtils.routeCollectionFor(user)
    when (freshness) {
      // NOT_REQUIRED reads the first value of observe() instead of querying the repository; other
      // freshness values fetch the first page, with no starting route.
      Freshness.NOT_REQUIRED -> observe().first()
      else -> repo.getStopsAfter(routeCollection, pageLength, null, freshness).bind()
    }
  }

  /**
   * Fetches the page following the given route, always with SERVER_OR_FALLBACK freshness.
   */
  suspend fun getRoutesAfter(route: Route): Result<List<Route>, AppError> = binding {
    val user = getUser(Freshness.SERVER_OR_FALLBACK).bind()
    val routeCollection = userUtils.routeCollectionFor(user)
    repo.getStopsAfter(routeCollection, pageLength, route, Freshness.SERVER_OR_FALLBACK).bind()
  }

  companion object {
    const val pageLength = 20
  }
}
