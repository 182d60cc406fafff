/*
 * Marks a route as started with the current time by loading the locally stored route and writing
 * back a copy with its state updated.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding
import org.threeten.bp.Instant

class StartDrivingRoute(private val repo: RouteRepository) {

  suspend operator fun invoke(id: RouteId): Result<Unit, AppError> = binding {
    // A failed local read short-circuits the binding, so invoke returns that error and nothing is
    // written.
    val route = repo.getRoute(id, Freshness.LOCAL).bind()

    // Mark it as started & set the time
    repo.updateStopNotes(
      route = route.copy(
        state = route.state.copy(
          started = true,
          startedAt = Instant.now()
        )
      ),
      notes = null,
      session = null
    )
  }
}
