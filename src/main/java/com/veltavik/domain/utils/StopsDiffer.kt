/*
 * Compares two snapshots of a route's stops and reports additions, removals, attempted-state
 * transitions and edits to timing or priority fields. getDiff returns a Diff whose derived
 * properties group these flags for callers.
 */
package com.veltavik.domain.utils

import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.Stops

/**
 * Diffs [Stops] to see what's changed.
 */
object StopsDiffer {

  fun getDiff(before: Stops?, after: Stops): Diff {
    return if (before?.routeId != after.routeId) {
      // The stops belong to a different route.
      Diff(differentRoute = true)
    } else {
      // Stops present only in after; a null before never reaches here because it counts as a
      // different route.
      val stopsAdded = after.mergedStops
        .filter { stop -> !before.containsId(stop.id) }
        .map { it.id }

      // True if any stop in before is missing from after; the removed ids are not collected.
      val stopsRemoved = before.anyMatch { beforeStop ->
        !after.containsId(beforeStop.id)
      }

      var stopsDone = false
      var stopsUndone = false
      var stopsEditedRouteProps = false
      val stopsMovedToDone = mutableListOf<StopId>()

      // Only stops present in both snapshots are compared, so newly added stops never count as
      // done or undone.
      for (stop in after.mergedStops) {
        val stopBefore = before.getStopById(stop.id)

        if (stopBefore != null) {
          // Check if the stops have been done or undone
          if (stop.isAttempted && !stopBefore.isAttempted) {
            stopsMovedToDone += stop.id
            stopsDone = true
          } else if (!stop.isAttempted && stopBefore.isAttempted) {
            // Attempted turned false; no id is collected for this direction.
            stopsUndone = true
          }

          // Check if any route property has been updated
          if (stop.timeWindowEarliest != stopBefore.timeWindowEarliest
            || stop.timeWindowLatest != stopBefore.timeWindowLatest
            || stop.priority != stopBefore.priority
            || stop.estimatedTimeAtStop != stopBefore.estimatedTimeAtStop) {
            stopsEditedRouteProps = true
          }
        }
      }
      // The previous next stop has been done if it is among the stops moved to done.
      val nextStopIdBefore = before.nextStop?.id
      // Example: before's next stop A goes from unattempted to attempted, so A is in
      // stopsMovedToDone and this is true.
      val nextStopHasBeenDone = nextStopIdBefore != null &&
        stopsMovedToDone.contains(nextStopIdBefore)

      Diff(
        differentRoute = false,
        stopsAdded = stopsAdded,
        stopsRemoved = stopsRemoved,
        stopsDone = stopsDone,
        stopsUndone = stopsUndone,
        stopsEditedRouteProps = stopsEditedRouteProps,
        stopsMovedToDone = stopsMovedToDone,
        nextStopHasBeenDone = nextStopHasBeenDone,
      )
    }
  }

  data class Diff(
    val differentRoute: Boolean = false,
    val stopsAdded: List<StopId> = emptyList(),
    val stopsRemoved: Boolean = false,
    val stopsDone: Boolean = false,
    val stopsUndone: Boolean = false,
    val stopsEditedRouteProps: Boolean = false,
    val stopsMovedToDone: List<StopId> = emptyList(),
    val nextStopHasBeenDone: Boolean = false,
  ) {
    val hasStopsAdded: Boolean get() = stopsAdded.isNotEmpty()

    /**
     * Done and undone transitions are left out of this grouping.
     */
    val hasStopChanges: Boolean get() = stopsEditedRouteProps || hasStopsAdded || stopsRemoved
    val hasStopsAddedOrRemoved: Boolean get() = hasStopsAdded || stopsRemoved
  }
}
