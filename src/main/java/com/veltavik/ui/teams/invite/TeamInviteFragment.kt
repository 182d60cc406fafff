/*
 * Shows a non-cancelable dialog that asks for a name to accept a team invite and passes the
 * entered name to the view model. The view model's state drives the title, the description, the
 * enabled input and the button visibility. A separate stream pre-fills the input. One-shot events
 * show a toast or close the screen. The dialog is built in onCreateDialog, and the collectors
 * started in onCreate only run while the fragment is resumed.
 */
package com.veltavik.ui.teams.invite

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.veltavik.components.CircuitDialog
import com.veltavik.components.DialogFactory
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.kit.ui.viewmodel.selectChanges
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel

/**
 * A DialogFragment that asks a user for their name when accepting a team invite.
 */
class TeamInviteFragment(
  factory: MapViewModelFactory.Factory,
  private val dialogFactory: DialogFactory,
) : DialogFragment() {

  private val viewModel: TeamInviteViewModel by circuitViewModel(factory)

  /**
   * Set in onCreateDialog; the safe calls below skip updates while it is null.
   */
  private var dialog: CircuitDialog? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): CircuitDialog {
    return dialogFactory.showAskForName(requireContext()) { name ->
      viewModel.submit(name)
    }.also { dialog = it }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Back press and outside taps cannot close it; only a Dismiss event does.
    isCancelable = false

    viewModel.stateFlow.collectWhenResumed(this, ::updateState)
    // Input text is set only here, so title or loading updates leave typed text alone.
    viewModel.stateFlow
      .selectChanges(TeamInviteState::prefillName)
      .collectWhenResumed(this) { startingValue ->
        dialog?.setInputText(true, startingValue)
      }
    viewModel.events.collectWhenResumed(this) { event ->
      when (event) {
        is TeamInviteEvent.Toast -> toast(event.res)
        TeamInviteEvent.Dismiss -> popOrFinish()
      }
    }
  }

  /**
   * While loading, the input is disabled and the primary button hidden, so a name cannot be
   * resubmitted mid-request.
   */
  private fun updateState(state: TeamInviteState) {
    dialog?.apply {
      setTitleText(state.title)
      setDescriptionRes(
        if (state.loading) R.string.this_should_only_take_a_moment
        else R.string.teams_invite_name_description
      )
      setSecondaryButtonEnabled(isEnabled = state.loading)
      setInputEnabled(!state.loading)
      setPrimaryButtonVisible(!state.loading)
    }
  }
}
