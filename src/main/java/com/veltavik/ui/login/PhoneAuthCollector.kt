/*
 * Collects sign-in states from a phone login flow and maps each to a state reducer or an effect on
 * the login view model. Loading shows the verification screen for the number, and a timeout stops
 * loading. A result stops loading, signals success when it succeeded, then passes the result to
 * the model with the invalid phone message.
 */
package com.veltavik.ui.login

import com.veltavik.auth.LoginResult
import com.veltavik.auth.SignInState
import com.veltavik.team.R
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneAuthCollector(
  private val model: LoginViewModel,
  private val phoneNumber: String
) : FlowCollector<SignInState> {
  override suspend fun emit(value: SignInState) {
    when (value) {
      is SignInState.Loading -> model.updateState(ShowPhoneVerification(phoneNumber))
      is SignInState.Idle -> Unit
      is SignInState.TimedOut -> model.updateState(StopPhoneLoading)
      is SignInState.Result -> {
        // Loading stops before result handling for every Result; the success effect only on success.
        model.updateState(StopPhoneLoadingOnFailure)
        if (value.result is LoginResult.SuccessfulLogin) model.dispatchAction(LoginEffect.LoginSucceeded)
        model.handleLoginResult(value.result, R.string.invalid_phone_error)
      }
      else -> Unit
    }
  }
}
