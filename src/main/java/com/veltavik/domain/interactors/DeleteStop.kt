/*
 * Deletes one stop and, when Params.updateRoute is true, updates its route with optimization
 * reset, using the same session that commit hands in; a caller can supply that Session through
 * Params.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Session
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import com.github.michaelbull.result.get

class DeleteStop(
  private val repo: StopRepository,
  private val updateRoute: UpdateRoute,
  private val manager: Transaction,
) {
  data class Params(
    val id: StopId,
    val batchWriter: Session? = null,
    val updateRoute: Boolean = true,
  )

  suspend operator fun invoke(params: Params) {
    manager.commit(params.batchWriter) { batchWriter ->
      val stop = repo.getStop(params.id, Freshness.LOCAL).get() ?: return@commit
      repo.deleteStop(params.id, batchWriter)

      if (params.updateRoute) {
        // Only waypoints change the stop count, so a deleted waypoint passes -1 and other types
        // pass 0.
        updateRoute(
          id = params.id.routeId,
          resetOptimization = true,
          session = batchWriter,
          addedStops = if (stop.type == StopType.WAYPOINT) -1 else 0,
        )
      }
    }
  }
}
