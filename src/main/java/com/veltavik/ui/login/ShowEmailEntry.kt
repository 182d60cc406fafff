/*
 * Moves to the email entry screen, keeping any existing input error.
 */
package com.veltavik.ui.login

internal object ShowEmailEntry : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(screen = LoginScreen.EmailEntry)
    }
}
