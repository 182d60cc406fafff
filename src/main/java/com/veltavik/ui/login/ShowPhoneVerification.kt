/*
 * Reducer that turns loading off and shows the phone verification screen for the given number.
 */
package com.veltavik.ui.login

internal class ShowPhoneVerification(val phoneNumber: String) : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState = state.copy(
    loading = false,
    screen = LoginScreen.PhoneVerification(phoneNumber)
  )
}
