/*
 * Sets the account-already-exists string as the input error without changing the screen.
 */
package com.veltavik.ui.login

import com.veltavik.team.R

internal object ShowAccountAlreadyExists : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(errorInput = R.string.account_already_exists)
    }
}
