// Stand-in for the app's own HTTP API endpoint optimize and the route optimiser behind it (see
// StubServer.kt): accepts the request (api/requests/OptimizeRequest), then orders the route's stops
// by nearest neighbour from the start, times them, and writes the result into the stops and the
// route document in the Firestore stand-in, where api/optimize/CircuitOptimizationManager watches
// for state.optimizedAt / optimizationInfo, or state.optimizationErroredAt / optimizationError.
package com.veltavik.stubserver

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.roundToLong

internal object Optimizer {
  /** Driving speed through town (m/s) and the road distance per straight-line metre. */
  private const val SPEED_METERS_PER_SECOND = 8.33
  private const val ROAD_FACTOR = 1.3
  private const val DEFAULT_TIME_AT_STOP_SECONDS = 120L
  private const val MAX_SAFE_INTEGER = 9007199254740991L

  private class Failure(val type: String, val stopId: String? = null) : Exception(type)

  private class Point(val latitude: Double, val longitude: Double)

  /**
   * Body {userId, teamId?, routeId, project, optimizationType, locations{start?}}: answers 200 and
   * optimises in the background, or answers an error body {"error": {"type"}} when the route can't
   * be found.
   */
  fun handle(exchange: HttpExchange) {
    val request = exchange.jsonBody()
    val routeId = request.string("routeId")
    val userId = request.string("userId")
    if (routeId == null || (userId == null && request.string("teamId") == null)) {
      return exchange.respond(400, mapOf("error" to mapOf("type" to "invalid_request")))
    }
    val db = StubServer.firestore
    val route = request.string("teamId")
      ?.let { db.collection("teams").document(it).collection("routes").document(routeId) }
      ?: db.collection("users").document(userId!!).collection("routes").document(routeId)
    val snapshot = route.get().result
    if (!snapshot.exists()) {
      return exchange.respond(404, mapOf("error" to mapOf("type" to "route_not_found")))
    }
    val type = request.string("optimizationType") ?: "restart"
    val current = request.map("locations")?.map("start")?.let(::locationPoint)
    val previousState = snapshot.getString("state.optimization")
    val attemptedAt = System.currentTimeMillis()
    route.update("state.optimization", "optimizing", "state.optimizationAttemptedAt", attemptedAt).result
    exchange.respond(200, mapOf("status" to "accepted", "routeId" to routeId))

    StubServer.worker.execute {
      try {
        optimize(route, type, current, userId)
      } catch (failure: Failure) {
        route.update(
          "state.optimization", previousState ?: "creating",
          "state.optimizationErroredAt", System.currentTimeMillis(),
          "optimizationError", mapOf("type" to failure.type, "stopId" to failure.stopId),
        )
      } catch (e: Exception) {
        route.update(
          "state.optimization", previousState ?: "creating",
          "state.optimizationErroredAt", System.currentTimeMillis(),
          "optimizationError", mapOf("type" to "internal", "stopId" to null),
        )
      }
    }
  }

  /**
   * restart orders all stops from the start stop; remainder orders the stops not done yet from the
   * driver's point; next does the same but keeps the next stop first; skip-reorder keeps the order
   * and only times the stops.
   */
  private fun optimize(route: DocumentReference, type: String, current: Point?, userId: String?) {
    val began = System.nanoTime()
    val routeDoc = route.get().result
    val stops = route.collection("stops").get().result.documents
    val start = stops.firstOrNull { it.getString("type") == "start" }
    val end = stops.firstOrNull { it.getString("type") == "end" }
    val waypoints = stops.filter { it.getString("type") != "start" && it.getString("type") != "end" }
    val open = if (type == "restart") waypoints else waypoints.filter { it.getBoolean("done") != true }
    if (open.isEmpty()) throw Failure("cannot_create_route")
    open.forEach { if (pointOf(it) == null) throw Failure("cannot_find_road", it.id) }

    val lastDone = waypoints.filter { it.getBoolean("done") == true }
      .maxByOrNull { it.getLong("doneTime") ?: 0L }
    val origin = when (type) {
      "restart" -> start?.let(::pointOf) ?: current
      else -> current ?: lastDone?.let(::pointOf) ?: start?.let(::pointOf)
    } ?: throw Failure("problem_with_start_location", start?.id)

    val ordered = when (type) {
      "skip-reorder" -> open.sortedWith(currentOrder)
      "next" -> open.sortedWith(currentOrder).let { listOf(it.first()) + nearestNeighbour(pointOf(it.first())!!, it.drop(1)) }
      else -> nearestNeighbour(origin, open)
    }

    val routeDefault = routeDoc.getLong("routeDefaultTimeAtStop")?.takeIf { it > 0 }
    // The driver's setting (users/{userId}.settings), for a stop of a route with no time at stop of its own
    val driverDefault = userId?.let { StubServer.firestore.collection("users").document(it).get().result }
      ?.getLong("settings.defaultTimeAtStop.value")?.takeIf { it > 0 }
    val zone = ZoneId.systemDefault()
    val now = System.currentTimeMillis()
    val plannedStart = routeDoc.getLong("startTime")?.takeIf { it >= 0 && type == "restart" }
      ?.let { LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli() + it * 1000 }
    var clock = maxOf(now, plannedStart ?: now)
    var at = origin
    var waiting = 0L
    var optimizedCount = 0
    val secondOfDay = { millis: Long -> Instant.ofEpochMilli(millis).atZone(zone).toLocalTime().toSecondOfDay().toLong() }
    val writes = LinkedHashMap<DocumentReference, Map<String, Any?>>()

    // The start stop leads the order: timed on a restart, or when it has no time yet.
    if (start != null && (type == "restart" || (start.getLong("arrivalTime") ?: -1L) <= 0L)) {
      writes[start.reference] = timing(clock, clock, 0, 0, null, "", true, -1)
    }
    for (stop in ordered) {
      val point = pointOf(stop)!!
      val meters = drivingMeters(at, point)
      val seconds = (meters / SPEED_METERS_PER_SECOND).roundToLong()
      var arrival = clock + seconds * 1000
      val earliest = stop.getLong("timeWindowEarliestTime")?.takeIf { it >= 0 }
      val latest = stop.getLong("timeWindowLatestTime")?.takeIf { it >= 0 }
      if (earliest != null && secondOfDay(arrival) < earliest) {
        val wait = (earliest - secondOfDay(arrival)) * 1000
        waiting += wait
        arrival += wait
      }
      if (latest != null && secondOfDay(arrival) > latest) {
        // Can't be reached in its time window: left out of the order (skippedReason 1).
        writes[stop.reference] = timing(-1, -1, -1, -1, null, "", false, 1)
        continue
      }
      // The stop keeps only its own time at stop; the others are timed with the route's or driver's
      val ownTimeAtStop = stop.getLong("estimatedTimeAtStop")?.takeIf { it > 0 }
      val timeAtStop = ownTimeAtStop ?: routeDefault ?: driverDefault ?: DEFAULT_TIME_AT_STOP_SECONDS
      val departure = arrival + timeAtStop * 1000
      writes[stop.reference] = timing(arrival, departure, meters.roundToLong(), seconds, ownTimeAtStop, encodePolyline(at, point), true, -1)
      optimizedCount++
      clock = departure
      at = point
    }
    if (end != null) {
      val point = pointOf(end)
      if (point != null) {
        val meters = drivingMeters(at, point)
        val seconds = (meters / SPEED_METERS_PER_SECOND).roundToLong()
        val arrival = clock + seconds * 1000
        writes[end.reference] = timing(arrival, arrival, meters.roundToLong(), seconds, null, encodePolyline(at, point), true, -1)
      }
    }

    val optimizedAt = System.currentTimeMillis()
    val batch = StubServer.firestore.batch()
    writes.forEach { (reference, fields) -> batch.update(reference, fields) }
    batch.update(route, mapOf(
      "state.optimization" to "optimized",
      "state.optimized" to true,
      "state.optimizedAt" to optimizedAt,
      "optimizationError" to null,
      "optimizationInfo" to mapOf(
        "processingTime" to (System.nanoTime() - began) / 1e9,
        "waitingTime" to waiting / 1000.0,
        "largestGeocodingDifference" to 0L,
        "amountOptimized" to optimizedCount.toLong(),
      ),
    ))
    // A record of the run, as the route's optimizations / reoptimizations subcollections keep.
    val record = route.collection(if (type == "restart") "optimizations" else "reoptimizations").document()
    batch.set(record, mapOf(
      "type" to type,
      "userId" to userId,
      "createdAt" to optimizedAt,
      "stops" to writes.filterValues { it["optimized"] == true }.keys.map { it.id },
    ))
    batch.commit().result
  }

  private fun timing(
    arrival: Long, departure: Long, meters: Long, seconds: Long, timeAtStop: Long?, polyline: String,
    optimized: Boolean, skippedReason: Int,
  ): Map<String, Any?> = mapOf(
    "arrivalTime" to arrival,
    "departureTime" to departure,
    "distanceMeters" to meters,
    "durationSeconds" to seconds,
    "estimatedTimeAtStop" to (timeAtStop ?: -1L),
    "polyLineString" to polyline,
    "optimized" to optimized,
    "skippedReason" to skippedReason,
    // A next stop the driver chose is replaced by the new order.
    "nextStopTime" to MAX_SAFE_INTEGER,
  )

  /** The order the app shows: chosen next arrival, else arrival time (unset last), then added time. */
  private val currentOrder = compareBy<DocumentSnapshot>(
    { (it.getLong("nextStopTime")?.takeIf { t -> t in 1 until MAX_SAFE_INTEGER } ?: it.getLong("arrivalTime")?.takeIf { t -> t > 0 }) ?: Long.MAX_VALUE },
    { it.getLong("addedTime") ?: 0L },
  )

  private fun nearestNeighbour(from: Point, stops: List<DocumentSnapshot>): List<DocumentSnapshot> {
    val left = stops.sortedBy { it.id }.toMutableList()
    val ordered = ArrayList<DocumentSnapshot>()
    var at = from
    while (left.isNotEmpty()) {
      val next = left.minByOrNull { drivingMeters(at, pointOf(it)!!) }!!
      left.remove(next)
      ordered.add(next)
      at = pointOf(next)!!
    }
    return ordered
  }

  private fun drivingMeters(a: Point, b: Point): Double =
    AddressBook.distanceMeters(a.latitude, a.longitude, b.latitude, b.longitude) * ROAD_FACTOR

  /** The stop's coordinates; a 0 / -1 pair means none (as data/mapper/AddressMapper reads it). */
  private fun pointOf(stop: DocumentSnapshot): Point? =
    locationPoint(mapOf("latitude" to stop["latitude"], "longitude" to stop["longitude"]))

  private fun locationPoint(location: Map<String, Any?>): Point? {
    val lat = location.double("latitude") ?: return null
    val lng = location.double("longitude") ?: return null
    if (lat in listOf(0.0, -1.0) && lng in listOf(0.0, -1.0)) return null
    return Point(lat, lng)
  }

  /** A straight leg as a Google encoded polyline (precision 5). */
  private fun encodePolyline(from: Point, to: Point): String = buildString {
    var lastLat = 0L
    var lastLng = 0L
    for (point in listOf(from, to)) {
      val lat = Math.round(point.latitude * 1e5)
      val lng = Math.round(point.longitude * 1e5)
      encodeValue(lat - lastLat)
      encodeValue(lng - lastLng)
      lastLat = lat
      lastLng = lng
    }
  }

  private fun StringBuilder.encodeValue(value: Long) {
    var v = if (value < 0) (value shl 1).inv() else value shl 1
    while (v >= 0x20) {
      append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
      v = v shr 5
    }
    append((v + 63).toInt().toChar())
  }
}
