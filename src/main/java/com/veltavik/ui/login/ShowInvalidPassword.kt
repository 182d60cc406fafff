/*
 * Reducer that sets the input error to the invalid password message, leaving other fields
 * unchanged.
 */
package com.veltavik.ui.login

import com.veltavik.team.R

internal object ShowInvalidPassword : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState = state.copy(
    errorInput = R.string.invalid_password_error
  )
}
