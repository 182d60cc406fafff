package com.veltavik.ui.login

import com.veltavik.team.R

/**
 * Switches the login buttons to the email and teams titles.
 */
internal object EmailAuthTitles : (LoginState) -> LoginState {
    /**
     * Hides the Apple option and clears the primary login icon; every other field keeps its value.
     */
    override fun invoke(state: LoginState): LoginState = state.copy(
        showSignInWithApple = false,
        primaryLoginTitle = R.string.email_auth_button_title,
        secondaryLoginTitle = R.string.teams_secondary_button_title,
        primaryLoginIcon = null
    )
}
