package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.kit.repository.Session

class RouteRefresher(
  private val repository: RouteRepository
) {

  /**
   * Refreshing consists solely of deleting the route for this session.
   */
  suspend fun refresh(id: RouteId, session: Session?) {
    repository.deleteRoute(id, session)
  }
}
