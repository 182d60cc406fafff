/*
 * Deletes a route in four steps: it validates the id, reads the route's stops with
 * server-or-fallback freshness, clears the route data in one committed transaction, then deletes
 * the collected stop ids.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit

class DeleteRoute(
  private val validateActiveRoute: ValidateActiveRoute,
  private val repositoryManager: Transaction,
  private val repo: RouteRepository,
  private val stopRepository: StopRepository,
) {
  suspend operator fun invoke(routeId: RouteId) {
    validateActiveRoute(arrayOf(routeId))

    val stops = stopRepository.getStops(routeId, Freshness.SERVER_OR_FALLBACK)

    repositoryManager.commit { batchWriter ->
      repo.clearRouteData(routeId, batchWriter)
    }

    // Passing null keeps this delete outside the batch above, and it runs only after that commit.
    stopRepository.deleteStops(stops.map { it.id }, null)
  }
}
