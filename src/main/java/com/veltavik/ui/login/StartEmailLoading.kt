/*
 * Reducer that turns loading on and clears any input error.
 */
package com.veltavik.ui.login

internal object StartEmailLoading : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState = state.copy(
    loading = true,
    errorInput = null
  )
}
