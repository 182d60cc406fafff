/*
 * Drives the invite name dialog. On creation it sets the title and pre-fills the name from the
 * user read with Freshness.LOCAL. submit shows a joining title, accepts the stored invite token
 * with the given name, then dismisses on success or shows a generic error toast on any exception.
 * Loading is cleared at the end of both paths.
 */
package com.veltavik.ui.teams.invite

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.veltavik.domain.interactors.InvokeFunction
import com.veltavik.domain.interactors.GetUser
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.team.R
import com.veltavik.utils.appprefs.ReferralPreferences
import com.github.michaelbull.result.onSuccess

class TeamInviteViewModel(
  handle: SavedStateHandle,
  val application: Application,
  private val preferences: ReferralPreferences,
  private val acceptTeamInvite: InvokeFunction,
  private val getUser: GetUser,
  private val logger: LogDispatcher,
) : CircuitViewModel<TeamInviteState, TeamInviteEvent>(handle) {

  override fun createInitialState(savedState: SavedStateHandle) = TeamInviteState()

  init {
    reduceState {
      copy(title = application.getString(R.string.teams_invite_name_title))
    }

    launch {
      // If the read fails, prefillName stays empty; a null name also becomes "".
      getUser(Freshness.LOCAL).onSuccess { me ->
        reduceState { copy(prefillName = me.name.orEmpty()) }
      }
    }
  }

  fun submit(name: String) = launch {
    try {
      reduceState {
        copy(
          loading = true,
          title = application.getString(R.string.joining_team, preferences.teamInviteName)
        )
      }
      // A null stored token throws here, and the catch below turns that into the error toast.
      acceptTeamInvite(preferences.teamInviteToken!!, name)
      sendEvent(TeamInviteEvent.Dismiss)
    } catch (e: Exception) {
      logger.logException(e)
      sendEvent(TeamInviteEvent.Toast(R.string.generic_error))
    }

    // This runs after success and failure alike, since the catch does not rethrow.
    reduceState { copy(loading = false) }
  }
}
