/*
 * UI state for the invite name dialog and its request.
 */
package com.veltavik.ui.teams.invite

data class TeamInviteState(
  val loading: Boolean = false,
  val title: String = "",
  val prefillName: String = "",
)
