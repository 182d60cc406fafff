/*
 * One-off commands the invite view model sends to its dialog fragment.
 */
package com.veltavik.ui.teams.invite

import androidx.annotation.StringRes

sealed class TeamInviteEvent {
  data class Toast(@StringRes val res: Int) : TeamInviteEvent()

  object Dismiss : TeamInviteEvent()
}
