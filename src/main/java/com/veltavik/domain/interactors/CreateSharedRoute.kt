/*
 * Renames a route, then reads it back from the repository so the caller receives the route after
 * the rename.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository

class CreateSharedRoute(
  private val renameRoute: RenameRoute,
  private val routeRepository: RouteRepository
) {
  suspend operator fun invoke(routeId: RouteId, title: String): Route {
    renameRoute(routeId, title)
    // This read runs only after the rename call has returned.
    return routeRepository.getRouteById(routeId)
  }
}
