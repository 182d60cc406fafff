/*
 * Saves a point as the route's last known location through the repository, stamped with the
 * instant at which the call runs.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.LastKnownLocation
import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.kit.entity.Point
import org.threeten.bp.Instant

class RouteLocationRecorder(
  private val repository: RouteRepository,
) {
  suspend fun recordLocation(id: RouteId, point: Point) {
    repository.updateRoute(
      routeId = id,
      update = LastKnownLocation(point, Instant.now())
    )
  }
}
