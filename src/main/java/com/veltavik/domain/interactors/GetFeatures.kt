/*
 * Derives feature flags from the active team, both as a live stream and as a one-shot fetch. Both
 * paths share mapFeatures, so any state other than an active team yields the default flags.
 */
package com.veltavik.domain.interactors

import com.veltavik.domain.interactors.GetActiveTeam.ActiveTeamState
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFeatures(
  scope: CoroutineScope,
  private val getActiveTeam: GetActiveTeam
) : ResourceInteractor<GetFeatures.Features>(scope) {

  override fun source(): Flow<Features> = getActiveTeam.observe().map(::mapFeatures)

  private fun mapFeatures(state: ActiveTeamState): Features {
    return when (state) {
      is ActiveTeamState.Active -> Features(
        hasDeliveryOptions = state.team.enabledFeatures.proofOfDelivery
      )
      else -> Features()
    }
  }

  /**
   * Errors from the team lookup pass through unchanged, and only a success value is mapped.
   */
  suspend fun fetch(freshness: Freshness): Result<Features, AppError> {
    return when (val result = getActiveTeam.get(freshness)) {
      is Ok -> Ok(mapFeatures(result.value))
      is Err -> result
    }
  }

  data class Features(
    val hasDeliveryOptions: Boolean = false
  )
}
