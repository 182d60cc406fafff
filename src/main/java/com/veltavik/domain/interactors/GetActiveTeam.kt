/*
 * Tracks the user's active team as a state that separates "no team" from a loaded team. source()
 * switches on every user emission: with no team it emits NoTeam once, and otherwise it maps the
 * profile stream for the team id into Active. get() does the same lookup once at a given
 * freshness, returning user errors unchanged.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Team
import com.veltavik.core.repository.ProfileRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetActiveTeam(
  scope: CoroutineScope,
  private val getUser: GetUser,
  private val teamsRepository: ProfileRepository,
) : ResourceInteractor<GetActiveTeam.ActiveTeamState>(scope) {

  sealed class ActiveTeamState {
    data class Active(val team: Team) : ActiveTeamState()
    object NoTeam : ActiveTeamState()
  }

  override fun source(): Flow<ActiveTeamState> =
    getUser.observe()
      .flatMapLatest {
        val activeTeam = it.activeTeam
        if (activeTeam == null) {
          flowOf(ActiveTeamState.NoTeam)
        } else {
          // The explicit type arguments widen each item to ActiveTeamState so that both branches
          // produce the same flow type.
          teamsRepository.observeProfile(activeTeam.id)
            .map<Team, GetActiveTeam.ActiveTeamState> { team -> ActiveTeamState.Active(team) }
        }
      }

  suspend fun get(freshness: Freshness): Result<ActiveTeamState, AppError> {
    val user = when (val result = getUser(freshness)) {
      is Ok -> result.value
      is Err -> return result
    }
    // Having no team counts as success, so no repository call is made.
    val teamId = user.activeTeam?.id
      ?: return Ok(ActiveTeamState.NoTeam)
    return teamsRepository.getProfile(teamId, freshness)
      .map { ActiveTeamState.Active(it) }
  }
}
