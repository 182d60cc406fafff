/*
 * Renames a route through the repository, always passing null as the third argument of the title
 * update.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository

class RenameRoute(private val repo: RouteRepository) {
  suspend operator fun invoke(id: RouteId, title: String) {
    repo.updateRouteTitle(id, title, null)
  }
}
