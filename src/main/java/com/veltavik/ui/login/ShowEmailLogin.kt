/*
 * Reducer that switches the screen to email login for the given email.
 */
package com.veltavik.ui.login

internal class ShowEmailLogin(val email: String) : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState = state.copy(
    screen = LoginScreen.EmailLogin(email)
  )
}
