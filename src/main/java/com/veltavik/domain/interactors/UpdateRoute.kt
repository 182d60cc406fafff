/*
 * Rebuilds a route with chosen state fields cleared and its stop count refreshed, then saves it
 * inside a repository commit. The route comes from the caller or is read locally by id. Each reset
 * flag independently clears one pair of state fields, and the result is written through
 * updateStopNotes with the optional session.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.core.repository.RouteRepository
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Session
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import com.github.michaelbull.result.coroutines.binding

class UpdateRoute(
  private val routeRepository: RouteRepository,
  private val repositoryManager: Transaction,
  private val stopRepository: StopRepository
) {
  suspend operator fun invoke(
    id: RouteId? = null,
    resetStarted: Boolean = false,
    resetOptimization: Boolean = false,
    resetCompleted: Boolean = false,
    route: Route? = null,
    session: Session? = null,
    addedStops: Int = 0
  ) {
    // At least one is required; a supplied route takes precedence and skips the repository read.
    require(id != null || route != null) { "Id or route must be provided" }
    // Any failed bind() inside this block ends it early, so nothing is committed.
    binding {
      val currentRoute = route
        ?: routeRepository.getRoute(
          routeId = id ?: route!!.id,
          freshness = Freshness.LOCAL
        ).bind()

      // Recount waypoints from the local stops when the stop count changed
      val stopCount = if (addedStops == 0) {
        currentRoute.stopCount
      } else {
        // Example: 5 local waypoints with addedStops = 2 gives 7; with addedStops = -7 gives -2,
        // clamped to 0.
        stopRepository.getStops(currentRoute.id, Freshness.LOCAL)
          .count { it.type == StopType.WAYPOINT }
          .plus(addedStops)
          .coerceAtLeast(0)
      }

      val newRoute = currentRoute.copy(
        state = currentRoute.state.copy(
          started = if (resetStarted) {
            false
          } else {
            currentRoute.state.started
          },
          startedAt = if (resetStarted) {
            null
          } else {
            currentRoute.state.startedAt
          },
          optimizedAt = if (resetOptimization) {
            null
          } else {
            currentRoute.state.optimizedAt
          },
          optimization = if (resetOptimization) {
            // Resetting optimization sets the state back to CREATING as well as clearing
            // optimizedAt.
            OptimizationState.CREATING
          } else {
            currentRoute.state.optimization
          },
          completed = if (resetCompleted) {
            false
          } else {
            currentRoute.state.completed
          },
          completedAt = if (resetCompleted) {
            null
          } else {
            currentRoute.state.completedAt
          },
        ),
        stopCount = stopCount
      )

      // The caller's session, when given, is passed into the commit.
      repositoryManager.commit(session = session) {
        // The full newRoute, including the state and stopCount built above, goes into this write.
        routeRepository.updateStopNotes(route = newRoute, notes = null, it)
      }
    }
  }
}
