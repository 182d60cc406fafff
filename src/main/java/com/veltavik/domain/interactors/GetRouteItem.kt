package com.veltavik.domain.interactors

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository

class GetRouteItem(private val repo: RouteRepository) {
  /**
   * Sets the route's completed flag and returns the Route the repository gives back.
   */
  suspend operator fun invoke(id: RouteId, isCompletedRoute: Boolean): Route {
    return repo.setRouteCompleted(id, isCompletedRoute)
  }
}
