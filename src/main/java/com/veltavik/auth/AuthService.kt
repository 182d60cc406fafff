package com.veltavik.auth

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow

/**
 * The sign-in flows the login screen offers.
 */
interface AuthService {
  /** Signs in with the SMS code of the running phone flow. */
  suspend fun signInWithToken(code: String): LoginResult

  suspend fun signInWithGoogle(): LoginResult

  suspend fun sendPasswordReset(email: String)

  /** Starts the phone flow: sends a code, and signs in by itself when the code is read. */
  suspend fun signInWithPhoneAutomatically(activity: AppCompatActivity, phone: String): Flow<SignInState>

  /** Signs in, or creates the account when the email has no password yet. */
  suspend fun signInWithEmailAndPassword(email: String, password: String): LoginResult

  suspend fun fetchSignInMethods(email: String): List<SignInMethods>

  suspend fun signInWithApple(): LoginResult
}
