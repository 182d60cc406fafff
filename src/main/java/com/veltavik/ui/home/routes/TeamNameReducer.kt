/*
 * Copies the active-team state into the drawer's tertiary line and its clickability, leaving the
 * rest of RoutesState unchanged.
 */
package com.veltavik.ui.home.routes

import com.veltavik.domain.interactors.GetActiveTeam

internal object TeamNameReducer {

  operator fun invoke(
    state: RoutesState,
    activeTeamState: GetActiveTeam.ActiveTeamState
  ): RoutesState {
    // A state that is not Active, or a team with a null name, gives an empty line that is not
    // clickable.
    return state.copy(
      drawerTertiaryLine = (activeTeamState as? GetActiveTeam.ActiveTeamState.Active)?.team?.name
        .orEmpty(),
      drawerTertiaryClickable = (activeTeamState as? GetActiveTeam.ActiveTeamState.Active)?.team?.name != null
    )
  }
}
