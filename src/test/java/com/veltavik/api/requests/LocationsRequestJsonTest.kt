/*
 * Checks the Moshi adapter for LocationsRequest in two ways. A request with a start and one stop
 * comes back unchanged after toJson then fromJson. JSON that leaves keys out reads back with a
 * null start and an empty placeTypes list.
 */
package com.veltavik.api.requests

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationsRequestJsonTest {
  private val adapter = LocationsRequestJsonAdapter(Moshi.Builder().build())

  @Test
  fun stopsSurviveARoundTripAndMissingKeysTakeDefaults() {
    val request = LocationsRequest(
      start = LocationsRequest.Location(id = "start", latitude = 51.5, longitude = -0.12),
      stops = listOf(
        LocationsRequest.Location(
          id = "s1",
          placeId = "p1",
          addressLineOne = "1 High St",
          recipient = LocationsRequest.Location.Recipient("Ann", null, "0123", null),
        )
      ),
    )
    assertEquals(request, adapter.fromJson(adapter.toJson(request)))

    val sparse = adapter.fromJson("""{"stops":[{"latitude":1.0,"longitude":2.0}]}""")!!
    assertEquals(null, sparse.start)
    assertEquals(emptyList<String>(), sparse.stops.single().placeTypes)
  }
}
