/*
 * Sets the given string resource as the input error, keeping the current screen.
 */
package com.veltavik.ui.login

internal class ShowInputError(private val errorRes: Int) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(errorInput = errorRes)
    }
}
