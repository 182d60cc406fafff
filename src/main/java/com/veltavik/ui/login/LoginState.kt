/*
 * Immutable login state that each transition copies with a few fields changed; it starts on
 * EmailPrompt(showEmail = false) with no input error.
 */
package com.veltavik.ui.login

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltavik.team.R

data class LoginState(
  val description: String = "",
  val expired: Boolean = false,
  val loading: Boolean = false,
  val screen: LoginScreen = LoginScreen.EmailPrompt(showEmail = false),
  val showSignInWithApple: Boolean = false,
  @StringRes val primaryLoginTitle: Int = R.string.gauth_button_title,
  @DrawableRes val primaryLoginIcon: Int? = null,
  @StringRes val secondaryLoginTitle: Int = R.string.email_auth_button_title,
  @StringRes val errorInput: Int? = null
)
