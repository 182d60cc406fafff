/*
 * Shows the login screen: it renders LoginViewModel state and carries out the view model's one-off
 * effects. Back presses and alt-button taps go to the view model. The view model answers through
 * stateFlow for lasting state and through events for single actions. Two collectors on stateFlow
 * work apart from each other. One clears the password on every screen change. The other, after a
 * 300 ms pause, focuses the field or hides the keyboard when the alternate flag flips.
 */
package com.veltavik.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.veltavik.components.DialogFactory
import com.veltavik.databinding.LoginBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.addBackButtonHandler
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.setAttachedStatusBarColor
import com.veltavik.kit.ui.extensions.setAttachedWindowSoftInputMode
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.ui.utils.KeyboardUtils
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach

class LoginFragment @Inject constructor(
  factory: MapViewModelFactory.Factory,
  private val dialogFactory: DialogFactory
) : Fragment() {

  private val layout by LayoutBinding(LoginBinding::inflate, DelayedTransitionHandler())

  private val viewModel by circuitViewModel<LoginViewModel>(factory)

  /**
   * Each effect maps to one UI action. Effects are collected only while the view is resumed, as
   * wired in onViewCreated.
   */
  private fun onEvent(event: LoginEffect) {
    when (event) {
      is LoginEffect.Toast -> {
        toast(event.res)
      }
      is LoginEffect.Dismiss -> {
        // Dismiss only hides the keyboard and does not navigate away here.
        KeyboardUtils.hideKeyboard(requireActivity(), layout.passwordInput)
      }
      is LoginEffect.LoginSucceeded -> {
        navigate(R.id.action_tutorial)
      }
      is LoginEffect.ShowForgotPassword -> {
        // The lambda shows a toast naming event.email and then notifies the view model. When it
        // runs is up to showSendResetPasswordDialog.
        dialogFactory.showSendResetPasswordDialog(requireContext(), event.email) {
          toast(getString(R.string.reset_password_confirmation, event.email))
          viewModel.tappedForgotPassword()
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Transitions are applied on every view creation, before the root is returned.
    ScaleFadeTransitions.applyTransitions(this)
    return layout.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Back presses go to the view model instead of the default pop, so it decides what back means.
    addBackButtonHandler {
      viewModel.onBackPressed()
    }

    layout.bindToViewModel(viewModel)
    view.setAttachedStatusBarColor(android.graphics.Color.BLACK)
    view.setAttachedWindowSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

    // clear the password input whenever the screen changes
    launchView {
      // StateFlow hands over its current value on collection, so the field is also cleared once at
      // start. After that, updates that keep the same screen leave typed text alone.
      viewModel.stateFlow
        .distinctUntilChangedBy(LoginState::screen)
        .collect {
          layout.passwordInput.setText("")
        }
    }

    // wait for the view to transition, then focus the password input and show the keyboard, or hide it
    viewModel.stateFlow.distinctUntilChangedBy { it.screen.alternate }
      .onEach { delay(300) }
      .collectWhenResumed(viewLifecycleOwner) {
        // This is keyed only on alternate. A screen change that keeps alternate unchanged does
        // nothing here, while false→true shows the keyboard 300 ms later.
        if (it.screen.alternate) {
          layout.passwordInput.requestFocus()
          KeyboardUtils.showKeyboard(requireActivity())
        } else {
          KeyboardUtils.hideKeyboard(requireActivity(), layout.passwordInput)
        }
      }

    viewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)

    layout.altButton.setOnClickListener {
      // The cast throws if the host activity is not an AppCompatActivity.
      viewModel.onInputSubmitted(
        requireActivity() as AppCompatActivity,
        layout.passwordInput.text.toString()
      )
    }

    layout.loginButton.setIcon(null)
  }
}
