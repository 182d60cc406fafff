/*
 * Moves to the phone entry screen, leaving errorInput and loading untouched.
 */
package com.veltavik.ui.login

internal object ShowPhoneEntry : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(screen = LoginScreen.PhoneEntry)
    }
}
