/*
 * Handles an error thrown by the phone sign-in flow by sending a generic error toast effect,
 * ignoring both the collector and the cause.
 */
package com.veltavik.ui.login

import com.veltavik.team.R
import kotlinx.coroutines.flow.FlowCollector
import com.veltavik.auth.SignInState

internal class PhoneAuthErrorHandler(
  private val model: LoginViewModel
) : suspend (FlowCollector<SignInState>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<SignInState>, cause: Throwable) {
    model.dispatchAction(
      LoginEffect.Toast(R.string.generic_error)
    )
  }
}
