/*
 * Reducer that turns loading off and leaves every other field unchanged.
 */
package com.veltavik.ui.login

internal object StopPhoneLoading : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState = state.copy(loading = false)
}
