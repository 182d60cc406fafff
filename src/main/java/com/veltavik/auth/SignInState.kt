package com.veltavik.auth

/**
 * The steps of a phone sign-in flow.
 */
sealed class SignInState {
  /** Nothing happened (the activity went away before a code was sent). */
  object Idle : SignInState()

  /** The code was sent; waiting for it to be typed or read automatically. */
  object Loading : SignInState()

  /** Automatic reading of the code timed out; a typed code still works. */
  object TimedOut : SignInState()

  data class Result(val result: LoginResult) : SignInState()
}
