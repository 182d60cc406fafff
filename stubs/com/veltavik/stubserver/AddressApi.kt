// Stand-in for the app's own HTTP API endpoints addresses/search and addresses/geocode (see
// StubServer.kt): answers from the address table (AddressBook.kt), in the JSON of
// api/responses/SearchResponse and GeocodingResultResponse.
package com.veltavik.stubserver

import com.sun.net.httpserver.HttpExchange
import java.util.Locale

internal object AddressApi {
  /** A dropped pin farther than this from every address is answered with its coordinates. */
  private const val REVERSE_RADIUS_METERS = 250.0

  private val latLng = Regex("""^\s*(-?\d+(?:\.\d+)?)\s*,\s*(-?\d+(?:\.\d+)?)\s*$""")

  /**
   * Body {query, bounds?, locations?, searchMode}: the route's stops whose text matches the query
   * (existingStops) and the table's matching addresses (suggestions), by searchMode.
   */
  fun search(exchange: HttpExchange) {
    val request = exchange.jsonBody()
    val query = request.string("query").orEmpty()
    val mode = request.string("searchMode") ?: "all"
    val locations = request.map("locations")
    val tokens = AddressBook.words(query)

    val existing = if (mode == "suggested_only" || locations == null) emptyList() else {
      listOfNotNull(locations.map("start"), locations.map("end")).plus(locations.maps("stops"))
        .filter { it.string("id") != null && AddressBook.matches(tokens, AddressBook.words(stopText(it))) }
        .map { mapOf("id" to it.string("id")) }
        .distinct()
    }
    val suggestions = if (mode == "existing_only") emptyList() else {
      StubServer.addressBook.search(query, biasPoint(request)).map { entry ->
        mapOf(
          "searchToken" to entry.searchToken,
          "placeId" to entry.placeId,
          "addressLineOne" to entry.addressLineOne,
          "addressLineTwo" to entry.addressLineTwo,
          "placeTypes" to entry.placeTypes,
          "address" to entry.address,
        )
      }
    }
    exchange.respond(200, mapOf("existingStops" to existing, "suggestions" to suggestions))
  }

  /**
   * Body {query?, bounds?, searchToken?, placeId?, locations?}: the place named by placeId or
   * searchToken, else the address at the "lat, lng" query (reverse geocoding), else the best match
   * of the query text; 404 when nothing matches.
   */
  fun geocode(exchange: HttpExchange) {
    val request = exchange.jsonBody()
    val book = StubServer.addressBook
    val query = request.string("query")
    val byId = request.string("placeId")?.let(book::byPlaceId)
      ?: request.string("searchToken")?.let(book::bySearchToken)
    val result = when {
      byId != null -> byId.toJson()
      query != null && latLng.matches(query) -> {
        val (lat, lng) = latLng.find(query)!!.destructured.let { (a, b) -> a.toDouble() to b.toDouble() }
        val nearest = book.nearest(lat, lng)
        if (nearest != null && nearest.second <= REVERSE_RADIUS_METERS) nearest.first.toJson() else pin(lat, lng)
      }
      query != null -> book.search(query, biasPoint(request), limit = 1).firstOrNull()?.toJson()
      else -> null
    }
    if (result == null) {
      exchange.respond(404, mapOf("error" to mapOf("type" to "not_found")))
    } else {
      exchange.respond(200, result)
    }
  }

  private fun AddressBook.Entry.toJson(): Map<String, Any?> = mapOf(
    "placeId" to placeId,
    "addressLineOne" to addressLineOne,
    "addressLineTwo" to addressLineTwo,
    "placeTypes" to placeTypes,
    "latitude" to latitude,
    "longitude" to longitude,
    "address" to address,
  )

  /** A point with no address near it is named by its coordinates. */
  private fun pin(lat: Double, lng: Double): Map<String, Any?> {
    val name = String.format(Locale.ROOT, "%.5f, %.5f", lat, lng)
    return mapOf(
      "placeId" to String.format(Locale.ROOT, "pin-%.6f,%.6f", lat, lng),
      "addressLineOne" to name,
      "addressLineTwo" to "",
      "placeTypes" to listOf("plus_code"),
      "latitude" to lat,
      "longitude" to lng,
      "address" to name,
    )
  }

  /** The words a stop is found by: its address, notes and recipient. */
  private fun stopText(location: Map<String, Any?>): String {
    val recipient = location.map("recipient").orEmpty()
    return listOfNotNull(
      location.string("addressLineOne"), location.string("addressLineTwo"), location.string("notes"),
      recipient.string("name"), recipient.string("phone"), recipient.string("email"),
    ).joinToString(" ")
  }

  /**
   * Results are ranked by distance to the driver's current point, else the middle of the route's
   * stops, else the middle of the bounds ({"northeast": "lat, lng", "southwest": "lat, lng"}).
   */
  private fun biasPoint(request: Map<String, Any?>): Pair<Double, Double>? {
    val locations = request.map("locations").orEmpty()
    locations.map("current")?.let { point(it) }?.let { return it }
    val points = (listOfNotNull(locations.map("start"), locations.map("end")) + locations.maps("stops"))
      .mapNotNull { point(it) }
    if (points.isNotEmpty()) return points.map { it.first }.average() to points.map { it.second }.average()
    val bounds = request.map("bounds") ?: return null
    val corners = listOfNotNull(bounds.string("northeast"), bounds.string("southwest"))
      .mapNotNull { latLng.find(it)?.destructured?.let { (a, b) -> a.toDouble() to b.toDouble() } }
    if (corners.size != 2) return null
    return corners.map { it.first }.average() to corners.map { it.second }.average()
  }

  private fun point(location: Map<String, Any?>): Pair<Double, Double>? {
    val lat = location.double("latitude") ?: return null
    val lng = location.double("longitude") ?: return null
    return lat to lng
  }
}
