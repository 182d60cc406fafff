/*
 * Each test runs its session work inside run and starts from an active round-trip route made by
 * createRouteFromBakerStreet. It then calls the session's interactors through data and checks what
 * the server holds by reading back with Freshness.SERVER_OR_FAIL. The route returned at creation
 * is used only for its id. Stop counts and the optimization state are read again through reload,
 * after the writes.
 */
package com.veltavik.domain

import com.github.michaelbull.result.unwrap
import com.veltavik.api.SearchMode
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.TokenAddress
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.GeocodeWaypoint
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Add, edit, duplicate, delete and geocode stops. */
class StopJobsTest : SessionTest() {

  /**
   * Reads the route from the server rather than a cache. unwrap throws on an error result, which
   * fails the test.
   */
  private suspend fun reload(route: Route) = data.routeRepository.getRoute(route.id, Freshness.SERVER_OR_FAIL).unwrap()

  @Test
  fun stopsAddedFromASuggestionAndADroppedPinAreGeocoded() = run {
    val route = createRouteFromBakerStreet()
    val suggestion = data.placeSearcher.searchPlaces("Charlotte Street", Stops(route.id), null, SearchMode.ALL)
      .unwrap().suggestions.first()

    val fromSuggestion = data.createWaypoint(CreateWaypoint.Params(route.id, searchResult = suggestion)).unwrap()
    // A dropped pin gives only a point; its address line and place id are expected to be filled in
    // from that point.
    val fromPin = data.createWaypoint(CreateWaypoint.Params(route.id, point = Point(51.50807, -0.12801))).unwrap()

    assertEquals(Point(51.51989, -0.136), (fromSuggestion.address as GeocodedAddress).point)
    assertEquals("52 Charlotte Street", fromSuggestion.address.line1)
    assertEquals("1 Trafalgar Square", fromPin.address.line1)
    val stored = data.stopFetcher.fetch(fromPin.id, Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals("sb-0024", stored.address.placeId?.id)
    // Two stops were added and two are counted, so the start and end from the route defaults don't
    // count.
    assertEquals(2, reload(route).stopCount)
    assertEquals(OptimizationState.CREATING, reload(route).state.optimization)
  }

  @Test
  fun aStopIsEditedDuplicatedAndDeleted() = run {
    val route = createRouteFromBakerStreet()
    // Created with geocode = false from an address that already carries a point and a place id.
    val stop = data.createWaypoint(
      CreateWaypoint.Params(route.id, address("7 Bedford Square", 51.51853, -0.13025, "sb-0011"), geocode = false),
    ).unwrap()

    data.updateStop(stop.copy(notes = "Ring twice"), false)
    assertEquals("Ring twice", data.stopFetcher.fetch(stop.id, Freshness.SERVER_OR_FAIL).unwrap().notes)

    // copyNotes carries the note set above over to the copy, and updateRoute raises the route's
    // count from 1 to 2.
    val copy = data.duplicateStop(stop.id, copyNotes = true, updateRoute = true).unwrap()
    assertEquals("7 Bedford Square", copy.address.line1)
    assertEquals("Ring twice", copy.notes)
    assertEquals(2, reload(route).stopCount)

    data.deleteStop(DeleteStop.Params(stop.id))
    val left = data.stopRepository.getStops(route.id, Freshness.SERVER_OR_FAIL).map { it.id }
    // Only the copy is left, so the count falls from 2 back to 1.
    assertTrue(copy.id in left && stop.id !in left)
    assertEquals(1, reload(route).stopCount)
  }

  @Test
  fun aStopWithATokenAddressIsGeocodedAndSaved() = run {
    val route = createRouteFromBakerStreet()
    val token = TokenAddress("Waterloo Station", "London SE1 8SW, UK", PlaceId("sb-0028", emptyList()), null, "st-sb-0028")
    // A TokenAddress has no point and geocoding is off here, so the point checked below comes from
    // geocodeWaypoint.
    val stop = data.createWaypoint(CreateWaypoint.Params(route.id, token, geocode = false)).unwrap()

    data.geocodeWaypoint(GeocodeWaypoint.Params(id = stop.id)).unwrap()

    val saved = data.stopFetcher.fetch(stop.id, Freshness.SERVER_OR_FAIL).unwrap().address
    assertEquals(Point(51.5031, -0.11322), (saved as GeocodedAddress).point)
  }
}
