package com.veltavik.ui.login

internal object ShowEmailPrompt : (LoginState) -> LoginState {
  /**
   * Only the screen changes; this prompt is shown with showEmail false.
   */
  override fun invoke(state: LoginState): LoginState = state.copy(
    screen = LoginScreen.EmailPrompt(showEmail = false)
  )
}
