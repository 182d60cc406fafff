/*
 * Marks a route as completed: the locally stored route is copied with completed set and
 * completedAt stamped at the current instant, and the copy goes to updateStopNotes with both other
 * arguments null.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding
import org.threeten.bp.Instant

class FinishDrivingRoute(
  private val repo: RouteRepository,
) {

  suspend operator fun invoke(
    id: RouteId
  ): Result<Unit, AppError> = binding {
    // If the load fails, the call ends with that error and nothing is written.
    val route = repo.getRoute(id, Freshness.LOCAL).bind()
    val completedRoute = route.copy(
      state = route.state.copy(
        completed = true,
        completedAt = Instant.now()
      )
    )

    repo.updateStopNotes(completedRoute, null, null)
  }
}
