package com.veltavik.domain.interactors

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import javax.inject.Inject

class ClearStops @Inject constructor(
  private val stopRepository: StopRepository,
  private val updateRoute: UpdateRoute,
  private val eventTracking: EventTracking,
  private val manager: Transaction
) {
  suspend operator fun invoke(stops: Stops, onlyAttempted: Boolean) {
    eventTracking.logRouteCleared(clearDone = onlyAttempted)
    // With onlyAttempted false every merged stop is deleted.
    val toDelete = stops.mergedStops.filter { !onlyAttempted || it.isAttempted }
    // Negated below so the route's waypoint count drops by exactly the deleted waypoints.
    val waypointCount = toDelete.count { it.type == StopType.WAYPOINT }
    val stopIdsToDelete = toDelete.map { it.id }
    // The cleared event is already logged even when nothing gets deleted.
    if (stopIdsToDelete.isEmpty()) return

    // Stop deletion and route update share this commit's ts.
    manager.commit { ts ->
      stopRepository.deleteStops(
        stopIds = stopIdsToDelete,
        session = ts
      )

      updateRoute(
        id = stops.routeId,
        resetOptimization = true,
        session = ts,
        addedStops = -waypointCount,
      )
    }
  }
}
