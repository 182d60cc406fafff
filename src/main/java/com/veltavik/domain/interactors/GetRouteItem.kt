package com.veltavik.domain.interactors

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository

class GetRouteItem(private val repo: RouteRepository) {
  /**
   * Duplicates the route (the flag says whether delivery progress is kept) and returns the copy.
   */
  suspend operator fun invoke(id: RouteId, isCompletedRoute: Boolean): Route {
    return repo.setRouteCompleted(id, isCompletedRoute)
  }
}
