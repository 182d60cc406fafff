/*
 * Declares suspending and Flow-based operations on routes keyed by RouteId: fetching with a
 * Freshness, looking routes up in a RouteCollection, observing them, updating location,
 * completion, title and notes, adding stops and deleting. Some calls return a Result carrying an
 * AppError, while others return the Route or value directly.
 */
package com.veltavik.core.repository

import com.veltavik.core.entity.LastKnownLocation
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Route
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Session
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface RouteRepository {
  /**
   * Returns a route for the given [RouteId].
   */
  suspend fun getRoute(
    routeId: RouteId,
    freshness: Freshness,
  ): Result<Route, AppError>

  /**
   * Unlike getRoute, this returns the Route itself instead of a Result and takes no Freshness.
   */
  suspend fun findRouteInCollection(routeId: RouteId, collection: RouteCollection): Route

  /**
   * Takes no Freshness and returns the Route itself rather than a Result.
   */
  suspend fun getRouteById(routeId: RouteId): Route

  suspend fun getStopsAfter(
    collection: RouteCollection,
    index: Int,
    setupCollection: Route?,
    freshness: Freshness
  ): Result<List<Route>, AppError>

  fun observeRoute(routeId: RouteId): Flow<Route>

  suspend fun updateRoute(
    routeId: RouteId,
    update: LastKnownLocation
  )

  suspend fun setRouteCompleted(routeId: RouteId, isCompleted: Boolean): Route

  /**
   * Requires a non-null Session, whereas deleteRoute and the title and notes updates accept a null
   * Session.
   */
  suspend fun clearRouteData(routeId: RouteId, session: Session)

  suspend fun deleteRoute(routeId: RouteId, session: Session?)

  suspend fun updateRouteTitle(
    routeId: RouteId,
    title: String,
    session: Session?
  )

  suspend fun updateStopNotes(
    route: Route,
    notes: String?,
    session: Session?
  )

  suspend fun getRouteTitle(routeId: RouteId): String

  /**
   * Unlike the other writes, this returns a Route, and stopIndex may be null.
   */
  suspend fun addStop(
    collection: RouteCollection,
    stopTitle: String,
    defaults: RouteDefaults,
    stopIndex: Int?,
    session: Session,
  ): Route

  fun observeRouteStops(collection: RouteCollection, last: Int): Flow<List<Route>>

}
