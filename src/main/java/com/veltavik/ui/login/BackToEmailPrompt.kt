/*
 * Moves to the email prompt with showEmail true and clears any input error.
 */
package com.veltavik.ui.login

internal object BackToEmailPrompt : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(screen = LoginScreen.EmailPrompt(showEmail = true), errorInput = null)
    }
}
