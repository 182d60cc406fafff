/*
 * Saves a team invite's token and team name in preferences, then asks the model to update its
 * title once both are stored.
 */
package com.veltavik.ui.login

import com.veltavik.core.DeepLink

internal class TeamInviteHandler(
  private val model: LoginViewModel
) : suspend (DeepLink.TeamInviteToken) -> Unit {
  override suspend fun invoke(event: DeepLink.TeamInviteToken) {
    with(model.preferences) {
      // Store the invite data.
      teamInviteToken = event.token
      teamInviteName = event.teamName
    }

    model.updateTitle()
  }
}
