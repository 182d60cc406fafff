package com.veltavik.auth

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.kit.logging.LogDispatcher
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The session's account, read from Firebase Auth.
 *
 * [googleClient] may be null where Google Play services are missing (plain JVM tests); then only
 * Firebase is signed out. [apiKey], [serverUrl] and [clientId] are the Firebase project's settings
 * as DI hands them over.
 */
class FireAuthManager(
  private val firebaseAuth: FirebaseAuth,
  private val googleClient: GoogleSignInClient?,
  private val logger: LogDispatcher,
  private val signInMethodMapper: SignInMethodMapper,
  private val apiKey: String,
  private val serverUrl: String,
  private val clientId: String
) : AuthManager {

  override fun isLoggedIn(): Boolean = firebaseAuth.currentUser != null

  override fun getUserId(): String? = firebaseAuth.currentUser?.uid

  override fun getEmail(): String? = firebaseAuth.currentUser?.email

  override fun getDisplayName(): String? = firebaseAuth.currentUser?.displayName

  override fun getPhoneNumber(): String? = firebaseAuth.currentUser?.phoneNumber

  override fun getProviderIds(): List<String> =
    firebaseAuth.currentUser?.providerData.orEmpty()
      .map { it.providerId }
      .filter { it != "firebase" }

  /**
   * Returns once a signed-in user is gone (logged out here or elsewhere, token revoked, account
   * deleted): the app then opens its start screen anew. Signed out now, it waits for a sign-in and
   * its end.
   */
  override suspend fun awaitSessionExpired() {
    suspendCancellableCoroutine<Unit> { continuation ->
      val listener =
        object : FirebaseAuth.AuthStateListener {
          private var hadUser = false

          override fun onAuthStateChanged(auth: FirebaseAuth) {
            if (auth.currentUser != null) {
              hadUser = true
              return
            }
            val expired = hadUser
            hadUser = false
            if (expired && continuation.isActive) {
              auth.removeAuthStateListener(this)
              logger.log("FireAuthManager session expired")
              continuation.resume(Unit)
            }
          }
        }
      continuation.invokeOnCancellation { firebaseAuth.removeAuthStateListener(listener) }
      firebaseAuth.addAuthStateListener(listener)
    }
  }

  /** Signs out of Firebase and of Google, so the next Google sign-in asks for the account again. */
  override fun logout() {
    logger.log("FireAuthManager logout")
    firebaseAuth.signOut()
    try {
      googleClient?.signOut()
    } catch (e: Exception) {
      logger.logException(e)
    }
  }
}
