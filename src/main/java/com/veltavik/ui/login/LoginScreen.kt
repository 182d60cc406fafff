/*
 * Each login step is a fixed set of display values: title and button string resources, optional
 * text, a keyboard input type, an optional icon string resource and a placeholder. Subtypes set
 * these only through the base constructor, so one screen value carries everything needed to render
 * that step. The steps that hold an email or phone number also pass it on as text.
 */
package com.veltavik.ui.login

import android.text.InputType
import androidx.annotation.StringRes
import com.veltavik.team.R

/**
 * Values a subtype leaves out fall back to 0 for resources, null text and icon, plain text input,
 * secure false and alternate true.
 */
sealed class LoginScreen(
  @StringRes val title: Int = 0,
  val text: String? = null,
  @StringRes val primaryButtonTitle: Int = 0,
  val secure: Boolean = false,
  val alternate: Boolean = true,
  val inputType: Int = InputType.TYPE_CLASS_TEXT,
  @StringRes val icon: Int? = null,
  @StringRes val placeholder: Int = 0
) {
  /**
   * This is the only subtype with alternate false, and showEmail becomes its secure value. As a
   * plain class it has no value equality, so two prompts built with the same flag are not equal.
   */
  class EmailPrompt(showEmail: Boolean) : LoginScreen(
    title = R.string.enter_your_email_address_to_continue,
    secure = showEmail,
    alternate = false
  )

  /**
   * A singleton, so every switch to email entry reuses one instance; the icon here holds a string
   * resource, not a drawable.
   */
  object EmailEntry : LoginScreen(
    title = R.string.enter_your_email_address_to_continue,
    primaryButtonTitle = R.string.continue_button_title,
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
    icon = R.string.gauth_button_on_email_title,
    placeholder = R.string.sign_in_email_address_placeholder
  )

  object PhoneEntry : LoginScreen(
    title = R.string.enter_your_phone_number_to_continue,
    primaryButtonTitle = R.string.continue_button_title,
    inputType = InputType.TYPE_CLASS_PHONE,
    placeholder = R.string.sign_in_phone_number_placeholder
  )

  /**
   * Numeric keyboard for the code; the phone number is shown as text.
   */
  data class PhoneVerification(val phoneNumber: String) : LoginScreen(
    title = R.string.code_label_title,
    text = phoneNumber,
    primaryButtonTitle = R.string.sign_in_button_title,
    inputType = InputType.TYPE_CLASS_NUMBER,
    placeholder = R.string.sign_in_verification_code_placeholder
  )

  /**
   * Adds the forgot-password string as its icon, which sign-up lacks.
   */
  data class EmailLogin(val email: String) : LoginScreen(
    title = R.string.enter_password_title,
    text = email,
    primaryButtonTitle = R.string.sign_in_button_title,
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
    icon = R.string.forgot_password_title,
    placeholder = R.string.sign_in_password_placeholder
  )

  data class EmailSignUp(val email: String) : LoginScreen(
    title = R.string.password_title,
    text = email,
    primaryButtonTitle = R.string.sign_up_button_title,
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
    placeholder = R.string.sign_in_password_placeholder
  )
}
