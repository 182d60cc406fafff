package com.veltavik.auth

/**
 * The outcome of one sign-in attempt.
 */
sealed class LoginResult {
  /** Nothing was decided yet (blank input, a bad code or too many tries): the screen stays. */
  object Pending : LoginResult()

  /** The credentials were refused, for instance a weak password. */
  object Failed : LoginResult()

  /** The attempt was dropped, for instance because the account already exists elsewhere. */
  object Cancelled : LoginResult()

  /**
   * Signed in. [emails] holds the account's sign-in provider ids, as FireLoginClient fills it
   * from AuthManager.getProviderIds().
   */
  data class SuccessfulLogin(
    val id: String,
    val email: String?,
    val emails: List<String>,
    val name: String?,
    val phone: String?,
    val newUser: Boolean
  ) : LoginResult() {
    val isNewUser: Boolean get() = newUser
  }
}
