/*
 * Watches paged routes and marks each route that has not been notified as notified through the
 * repository. Routes are flattened out of their pages, filtered, and consecutive repeats of the
 * same id are dropped before each write.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Route
import com.veltavik.core.extensions.flatten
import com.veltavik.core.repository.RouteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

class AcceptPendingRoutes(
  scope: CoroutineScope,
  private val repo: RouteRepository,
  private val getRoutes: GetPagedRoutes
) : ResourceInteractor<Route>(scope) {

  override fun source(): Flow<Route> {
    return getRoutes.observe()
      .flatten()
      .filter { !it.notified }
      .distinctUntilChangedBy { it.id }
      .onEach { acceptRoute(it) }
  }

  private suspend fun acceptRoute(route: Route) {
    // The saved copy has notified set to true, so if it is emitted again it fails the filter.
    repo.updateStopNotes(route.copy(notified = true), null, null)
  }
}
