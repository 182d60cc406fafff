/*
 * One-off login events: dismiss, a string-resource toast, forgot password for an email, or
 * success.
 */
package com.veltavik.ui.login

import androidx.annotation.StringRes

sealed class LoginEffect {
  object Dismiss : LoginEffect()
  data class Toast(@StringRes val res: Int) : LoginEffect()
  data class ShowForgotPassword(val email: String) : LoginEffect()
  object LoginSucceeded : LoginEffect()
}
