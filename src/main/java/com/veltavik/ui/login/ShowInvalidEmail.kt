/*
 * Reducer that sets the input error to the invalid email message, leaving other fields unchanged.
 */
package com.veltavik.ui.login

import com.veltavik.team.R

internal object ShowInvalidEmail : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState = state.copy(
    errorInput = R.string.invalid_email_error
  )
}
