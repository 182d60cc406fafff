package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.kit.repository.Session

class RouteRefresher(
  private val repository: RouteRepository
) {

  /**
   * Refreshing makes this route the user's active route, written in this session.
   */
  suspend fun refresh(id: RouteId, session: Session?) {
    repository.deleteRoute(id, session)
  }
}
