/*
 * Copies an existing stop onto its own route by reading it from local data and passing its address
 * and type to CreateWaypoint, whose result is returned.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class DuplicateStop(
  private val createWaypoint: CreateWaypoint,
  private val getStop: StopFetcher,
) {
  suspend operator fun invoke(
    id: StopId,
    copyNotes: Boolean,
    updateRoute: Boolean,
  ): Result<Stop, AppError> {
    // A failed fetch is returned unchanged, so no waypoint is created; notes carry over only when
    // copyNotes is true.
    val stop = when (val result = getStop.fetch(id, Freshness.LOCAL)) {
      is Ok -> result.value
      is Err -> return result
    }

    return createWaypoint(
      CreateWaypoint.Params(
        routeId = id.routeId,
        address = stop.address,
        type = stop.type,
        notes = if (copyNotes) stop.notes else "",
        updateRoute = updateRoute,
      ),
    )
  }
}
