/*
 * Clears the loading flag and leaves every other state field unchanged.
 */
package com.veltavik.ui.login

internal object LoginViewModelHandleSuccessfulLogin4 : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(loading = false)
    }
}
