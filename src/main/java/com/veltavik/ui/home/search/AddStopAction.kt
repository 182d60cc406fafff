/*
 * Adds a stop to a route from a search destination and picks the path by stop type: waypoints are
 * created, and every other type replaces the start or end stop. A stop from either path is then
 * tracked and geocoded. A failed result is ignored.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.domain.interactors.GeocodeWaypoint
import com.veltavik.domain.interactors.UpdateStartEndStop
import com.github.michaelbull.result.get
import com.veltavik.ui.home.search.SearchAction.Destination

internal suspend fun SearchViewModel.addStopAction(
  type: StopType,
  destination: Destination,
  routeId: RouteId
) {
  val result = when (type) {
    StopType.WAYPOINT -> {
      // A destination of one subtype fills only its matching value, and the other stays null.
      val searchResult = (destination as? Destination.SearchResultDestination)?.searchResult
      val address = (destination as? Destination.AddressDestination)?.addressField
      createStop(
        CreateWaypoint.Params(
          routeId,
          address,
          searchResult,
          updateRoute = false
        )
      )
    }
    else -> {
      // Setting a start or end stop first turns round-trip off, but only when a route is loaded.
      currentState.route?.let {
        val updatedRoute = it.copy(roundTrip = false)
        updateRoute(route = updatedRoute)
      }

      updateStartEndStop(
        UpdateStartEndStop.Params(
          routeId = routeId,
          searchResult = (destination as? Destination.SearchResultDestination)?.searchResult,
          address = (destination as? Destination.AddressDestination)?.addressField,
          type = type,
          geocode = false
        )
      )
    }
  }

  result.get()?.let {
    addStopWithTracking(it)
    geocodeWaypoint(GeocodeWaypoint.Params(stop = it))
  }
}
