/*
 * Checks the place searcher: mixed searches over the active route's stops and server suggestions,
 * the SearchMode filters, reverse geocoding of a known address and of a bare point, and text
 * geocoding with its failure case.
 */
package com.veltavik.domain

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.unwrap
import com.veltavik.api.SearchMode
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.PlaceTypes
import com.veltavik.core.entity.search.SearchResults
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Address search and geocoding on the stand-in server, and how its answers are mapped. */
class AddressSearchTest : SessionTest() {

  @Test
  fun searchFindsTheRoutesStopsAndTheAddressTable() = run {
    createRouteFromBakerStreet()
    val stops = data.getActiveRouteSnapshot.get(Freshness.SERVER_OR_FAIL).unwrap().stops!!
    val searcher = data.placeSearcher

    // Both the start and the end of the route are at Baker Street, so the query matches them as
    // existing stops and also yields one server suggestion.
    val all = searcher.searchPlaces("Baker", stops, null, SearchMode.ALL).unwrap()
    assertEquals(setOf(stops.start!!.id.id, stops.end!!.id.id), all.existingStops.map { it.id }.toSet())
    val suggestion = all.suggestions.single()
    assertEquals("12 Baker Street", suggestion.fullAddress)
    assertEquals("London W1U 3BW, UK", suggestion.subtitle)
    // The place's raw types are mapped to PlaceTypes in their original order.
    assertEquals(PlaceId("sb-0001", listOf(PlaceTypes.StreetAddress, PlaceTypes.Premise)), suggestion.placeId)
    assertEquals(SearchResults.DEFAULT_SOURCE, all.source)

    // Each mode empties the half it excludes.
    assertTrue(searcher.searchPlaces("Baker", stops, null, SearchMode.SUGGESTED_ONLY).unwrap().existingStops.isEmpty())
    assertTrue(searcher.searchPlaces("Baker", stops, null, SearchMode.EXISTING_ONLY).unwrap().suggestions.isEmpty())
    // Nothing to look for: answered without asking the server
    assertEquals(SearchResults(emptyList(), emptyList()), searcher.searchPlaces("-- ,", stops, null, SearchMode.ALL).unwrap())
  }

  @Test
  fun geocodingMapsPlacesPinsAndPlaceTypes() = run {
    val searcher = data.placeSearcher

    // The answer is split into an address line and a postcode-and-country line.
    val square = searcher.geocodeAt(Point(51.50807, -0.12801)).unwrap()
    assertEquals("1 Trafalgar Square", square.line1)
    assertEquals("London WC2N 5DN, UK", square.line2)
    assertEquals(listOf(PlaceTypes.StreetAddress, PlaceTypes.Premise), square.placeId!!.types)

    // A point with no address keeps the queried coordinates. Its unrecognised type is kept in raw
    // form as UnknownType.
    val pin = searcher.geocodeAt(Point(51.6, -0.3)).unwrap()
    assertEquals(Point(51.6, -0.3), pin.point)
    assertEquals(listOf(PlaceTypes.UnknownType("plus_code")), pin.placeId!!.types)

    assertEquals(listOf(PlaceTypes.Establishment), searcher.geocodeText("Waterloo Station", null).unwrap().placeId!!.types)
    // An address the server cannot find comes back as Err, not as a thrown exception.
    assertTrue(searcher.geocodeText("Nowhere Lane", null) is Err)
  }
}
