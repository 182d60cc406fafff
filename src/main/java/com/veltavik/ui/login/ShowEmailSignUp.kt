/*
 * Reducer that switches the screen to email sign-up for the given email.
 */
package com.veltavik.ui.login

internal class ShowEmailSignUp(val email: String) : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState = state.copy(
    screen = LoginScreen.EmailSignUp(email)
  )
}
