/*
 * Resets the screen to the email prompt with showEmail false, keeping other fields.
 */
package com.veltavik.ui.login

internal object LoginViewModelHandleSuccessfulLogin3 : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(screen = LoginScreen.EmailPrompt(showEmail = false))
    }
}
