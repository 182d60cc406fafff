/*
 * Translates between Firestore route documents and Route entities. read builds a Route from a
 * snapshot, handing nested state, timestamps, durations and clock times to the injected mappers,
 * and memoises the result in a weak LRU cache of up to 1000 entries. reverse flattens a Route into
 * a field map for writing.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.format.DurationMapper
import com.veltavik.data.WeakLruCache
import com.veltavik.kit.features.ReverseConverter
import com.google.firebase.firestore.DocumentSnapshot

class RouteMapper(
  private val routeStateMapper: RouteStateMapper,
  private val instantMapper: InstantMapper,
  private val durationMapper: DurationMapper,
  private val localTimeMapper: LocalTimeMapper,
) : ReverseConverter<Map<String, Any>, Route> {

  // Cached routes are matched by their route id
  private val cache = WeakLruCache<RouteId, Route>(1000) { r, id -> r.id == id }

  fun read(id: RouteId, input: DocumentSnapshot): Route {
    // When the cache yields a route for this id and snapshot, it is returned as is and no fields
    // are parsed.
    cache.find(id, input)?.let { return it }

    // Missing fields fall back to defaults: an empty state map, an empty title, 0 for lastEdited,
    // zero stops, and false for the flags except notified, which defaults to true.
    val route = Route(
      id = id,
      state = routeStateMapper.convert(input["state"] as? Map<String, Any> ?: emptyMap()),
      title = input.getString("title").orEmpty(),
      lastEdited = instantMapper.reverse(input.getLong("lastEdited") ?: 0),
      skippedOptimization = input.getBoolean("skippedOptimization") ?: false,
      planId = input.getDocumentReference("plan")?.id,
      notified = input.getBoolean("notified") ?: true,
      defaultTimeAtStop = durationMapper.fromSecondsOrNull(input.getLong("routeDefaultTimeAtStop")),
      roundTrip = input.getBoolean("roundTrip") ?: false,
      startTime = localTimeMapper.convert(input.getLong("startTime")),
      endTime = localTimeMapper.convert(input.getLong("endTime")),
      optimizationError = input["optimizationError"] as? Map<String, Any>,
      optimizationInfo = input["optimizationInfo"] as? Map<String, Any>,
      stopCount = input.getLong("stopCount")?.toInt() ?: 0,
    )
    // The newly built route is stored with its snapshot so a later read can reuse it.
    cache.put(input, route)
    return route
  }

  override fun reverse(output: Route): Map<String, Any> {
    return buildMap {
      put("title", output.title)
      put("lastEdited", instantMapper.convert(output.lastEdited))
      put("skippedOptimization", output.skippedOptimization)
      // confirmed is always written as true, and read never reads it back.
      put("confirmed", true)
      put("notified", output.notified)
      put("state", routeStateMapper.reverse(output.state))
      // Absent durations and clock times are written as -1 rather than left out, so these keys are
      // always present.
      put("routeDefaultTimeAtStop", durationMapper.toSecondsOrNull(output.defaultTimeAtStop) ?: -1L)
      put("roundTrip", output.roundTrip)
      put("startTime", localTimeMapper.reverse(output.startTime) ?: -1L)
      put("endTime", localTimeMapper.reverse(output.endTime) ?: -1L)
      put("stopCount", output.stopCount)
    }
  }
}
