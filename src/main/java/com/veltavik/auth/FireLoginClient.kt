/*
 * Signs users into Firebase Auth with Google, Apple, phone SMS or email and password, and turns
 * each outcome into a LoginResult. Most paths end in verifyCredential or buildSignedIn, which read
 * the current Firebase user; when someone is already signed in, the new credential is linked to
 * that user instead of starting a new session. Failures go through mapError, which turns known
 * Firebase exceptions into Pending, Failed or Cancelled and lets the rest be rethrown. Two mutable
 * fields carry state between calls: verificationId from the phone flow is required by
 * signInWithToken, and newEmail from fetchSignInMethods is reported by signInWithEmailAndPassword.
 * Google and Apple sign-in start a helper activity from the application context and suspend on a
 * CompletableDeferred handed to that activity's launch.
 */
package com.veltavik.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.telephony.PhoneNumberUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.veltavik.kit.analytics.tracking.event.EventTracker
import com.veltavik.kit.analytics.tracking.event.TrackedLoginType
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.veltavik.kit.extensions.offerCatching
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.features.mapAll
import com.veltavik.kit.utils.MiscUtils
import com.veltavik.kit.GlobalFlag
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider

import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Firebase login client.
 */
class FireLoginClient(
  private val googleClient: GoogleSignInClient,
  private val firebaseAuth: FirebaseAuth,
  private val eventTracking: EventTracker,
  private val tracking: EventTracker,
  private val application: Application,
  private val logger: LogDispatcher,
  private val signInMethodMapper: SignInMethodMapper,
  private val authManager: AuthManager
) : AuthService {
  /**
   * Set only in onCodeSent and cleared at the start of each phone flow; signInWithToken throws
   * IllegalStateException while it is null, so a code must have been sent first.
   */
  private var verificationId: String? = null

  /**
   * True when the last fetchSignInMethods found no methods for the address, false when it found
   * some; it keeps its last value between calls.
   */
  private var newEmail = false

  /**
   * Returns null for exceptions it does not recognise so callers can rethrow the original; the
   * recursion unwraps causes for as long as the cause is a FirebaseException.
   */
  private fun mapError(e: Throwable): LoginResult? {
    // Firebase errors may arrive wrapped in another exception
    if (e.cause is FirebaseException) return mapError(e.cause!!)
    // Example: a wrapper whose cause is FirebaseAuthWeakPasswordException recurses once, tracks a
    // weak password and yields Failed. Any unmatched exception, even one unrelated to passwords,
    // is tracked as another password error and yields null.
    return when (e) {
      is FirebaseAuthInvalidCredentialsException -> LoginResult.Pending
      is FirebaseAuthWeakPasswordException -> {
        tracking.trackWeakPassword()
        LoginResult.Failed
      }
      is FirebaseAuthUserCollisionException -> {
        tracking.trackUserAlreadyExists()
        LoginResult.Cancelled
      }
      is FirebaseTooManyRequestsException -> LoginResult.Pending
      else -> {
        tracking.trackOtherPasswordError()
        null
      }
    }
  }

  /**
   * Reads firebaseAuth.currentUser rather than the result's user, so it must run after the sign-in
   * or link has completed; error() throws IllegalStateException if nobody is signed in.
   */
  private fun buildSignedIn(result: AuthResult): LoginResult.SuccessfulLogin {
    val user = firebaseAuth.currentUser ?: error("Not logged in")
    // Missing additionalUserInfo counts as an existing user.
    val isNewUser = result.additionalUserInfo?.isNewUser ?: false

    tracking.trackSignedUp(isNewUser)

    return LoginResult.SuccessfulLogin(
      id = user.uid,
      email = user.email,
      emails = authManager.getProviderIds(),
      name = user.displayName,
      phone = user.phoneNumber,
      newUser = isNewUser
    )
  }

  /**
   * Evaluated on every read; decides between linking and a fresh sign-in.
   */
  private val isLoggedIn get() = firebaseAuth.currentUser != null

  override suspend fun signInWithToken(code: String): LoginResult {
    // A blank code returns Pending before verificationId is checked.
    if (code.isBlank()) return LoginResult.Pending

    val credential = PhoneAuthProvider.getCredential(verificationId ?: throw IllegalStateException(), code)
    return verifyCredential(credential, TrackedLoginType.PHONE)
  }

  override suspend fun signInWithGoogle(): LoginResult {
    eventTracking.trackLoginAttempt(TrackedLoginType.GOOGLE)
    val intent = googleClient.signInIntent
    application.startActivity(
      Intent(application, GoogleSignInActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    // A null intent from the helper activity ends the sign-in with IllegalArgumentException.
    val data =
      CompletableDeferred<Intent?>()
        .also { GoogleSignInActivity.launch(intent, it) }
        .await()
        ?: throw IllegalArgumentException()

    val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
    val account = result?.signInAccount
    // Both an unsuccessful result and a success without an account take this branch; only a
    // RESULT_CANCELED status is tracked as a cancel, and a missing status is reported as an
    // internal error.
    if (result?.isSuccess != true || account == null) {
      // Account cancel -> not logged in
      if (result?.status?.statusCode == Status.RESULT_CANCELED.statusCode) {
        eventTracking.trackCanceledSignIn()
      }
      eventTracking.trackLoginFailed(
        result?.status?.statusCode ?: Status.RESULT_INTERNAL_ERROR.statusCode
      )
      throw IllegalArgumentException()
    }

    // Only the ID token is passed; the access token is null.
    val credential = GoogleAuthProvider.getCredential(account.idToken, null)
    return verifyCredential(credential, TrackedLoginType.GOOGLE)
  }

  override suspend fun sendPasswordReset(email: String) {
    firebaseAuth.sendPasswordResetEmail(email).awaitWithBreadcrumb()
  }

  override suspend fun signInWithPhoneAutomatically(
    activity: AppCompatActivity,
    phone: String
  ): Flow<SignInState> {
    // A blank number yields a one-item flow of Pending without tracking an attempt.
    if (phone.isBlank()) return flowOf(SignInState.Result(LoginResult.Pending))
    eventTracking.trackLoginAttempt(TrackedLoginType.PHONE)

    return callbackFlow {
      val observer =
        object : LifecycleObserver {
          // Emits Idle only if the activity is destroyed before onCodeSent has stored an ID.
          @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
          fun onDestroy() {
            // No response yet
            if (verificationId == null) offerCatching(SignInState.Idle)
          }
        }

      // Formats against the default locale's country, for example "US"; a null result falls back
      // to the raw input below.
      val phoneE164 =
        PhoneNumberUtils.formatNumberToE164(phone, Locale.getDefault().country.uppercase())
      // Signing out first makes verifyCredential sign in rather than link, and clearing the ID
      // lets the destroy observer and signInWithToken start fresh.
      firebaseAuth.signOut()
      verificationId = null
      activity.lifecycle.addObserver(observer)
      val options =
        PhoneAuthOptions.newBuilder(firebaseAuth)
          .setPhoneNumber(phoneE164 ?: phone) // Phone number to verify
          .setTimeout(30L, TimeUnit.SECONDS) // Timeout and unit
          .setActivity(activity) // Activity (for callback binding)
          // OnVerificationStateChangedCallbacks
          .setCallbacks(
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
              override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                launch {
                  // The callback is not suspending, so verification runs in the flow's scope and
                  // closes the flow once the result is sent.
                  val result = verifyCredential(credential, TrackedLoginType.PHONE)
                  offerCatching(SignInState.Result(result))
                  close()
                }
              }

              override fun onVerificationFailed(exception: FirebaseException) {
                // Unrecognised errors emit nothing, but the flow is closed with the exception
                // either way, so the collector sees it.
                val result = mapError(exception)
                if (result != null) {
                  offerCatching(SignInState.Result(result))
                }

                close(exception)
              }

              override fun onCodeSent(
                id: String,
                p1: PhoneAuthProvider.ForceResendingToken
              ) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                // Save verification ID so we can use it later
                verificationId = id
                // Loading tells the collector to ask for the code; the flow stays open until
                // completion, failure or timeout.
                offerCatching(SignInState.Loading)
              }

              override fun onCodeAutoRetrievalTimeOut(id: String) {
                if (GlobalFlag.isEnabled)
                  Log.e(
                    "AuthFlow",
                    "onCodeAutoRetrievalTimeOut"
                  )
                // Reached when the 30-second auto-retrieval window set above ends; the stored ID
                // remains for a manual signInWithToken.
                offerCatching(SignInState.TimedOut)
                close()
              }
            }
          )
          .build()

      PhoneAuthProvider.verifyPhoneNumber(options)

      // Keeps the producer alive until closed and removes the observer whether the flow closes or
      // is cancelled.
      awaitClose { activity.lifecycle.removeObserver(observer) }
    }
  }

  override suspend fun signInWithEmailAndPassword(email: String, password: String): LoginResult {
    // A blank password returns Pending before any tracking or lookup.
    if (password.isBlank()) return LoginResult.Pending
    eventTracking.trackLoginAttempt(TrackedLoginType.EMAIL)
    // newEmail is read before fetchSignInMethods refreshes it, so this reports the previous
    // lookup.
    eventTracking.trackPasswordProvided(newEmail)
    // Called outside the try, so an invalid email's IllegalArgumentException is never mapped.
    val signInMethods = fetchSignInMethods(email)
    return try {
      val result =
        when {
          // A signed-in user gets the email credential linked; otherwise an existing password
          // account is signed in, and any other address gets a new account.
          isLoggedIn -> {
            firebaseAuth.currentUser!!
              .linkWithCredential(EmailAuthProvider.getCredential(email, password))
              .awaitWithBreadcrumb()
          }
          SignInMethods.EMAIL_PASSWORD in signInMethods ->
            firebaseAuth.signInWithEmailAndPassword(email, password).awaitWithBreadcrumb().also {
              eventTracking.trackLoggedIn(TrackedLoginType.EMAIL)
            }
          else ->
            firebaseAuth.createUserWithEmailAndPassword(email, password).awaitWithBreadcrumb().also {
              tracking.trackLoggedIn(TrackedLoginType.EMAIL)
            }
        }

      buildSignedIn(result)
    } catch (e: Exception) {
      e.printStackTrace()
      // Known Firebase errors become a LoginResult; everything else is rethrown after the stack
      // trace is printed.
      mapError(e) ?: throw e
    }
  }

  override suspend fun fetchSignInMethods(email: String): List<SignInMethods> {
    // Invalid addresses are tracked and rejected before any network call.
    if (!MiscUtils.isValidEmail(email)) {
      eventTracking.trackInvalidEmail()
      throw IllegalArgumentException()
    }
    eventTracking.trackEmailProvided()
    val signInMethods =
      firebaseAuth
        .fetchSignInMethodsForEmail(email)
        .awaitWithBreadcrumb()
        .signInMethods
        .orEmpty()
    if (signInMethods.isNotEmpty()) {
      newEmail = false
      // Entries the mapper turns into null are dropped, so the list can be shorter than the raw
      // one.
      return signInMethods.mapAll(signInMethodMapper).filterNotNull()
    }
    newEmail = true
    return emptyList()
  }

  /**
   * Launches the Apple sign-in flow, finishing a pending sign-in first if there is one.
   */
  override suspend fun signInWithApple(): LoginResult {
    eventTracking.trackLoginAttempt(TrackedLoginType.APPLE)
    val provider = OAuthProvider.newBuilder("apple.com")
    val locale = Locale.getDefault()

    // Sends only the language, for example "en".
    provider.addCustomParameter("locale", locale.language)

    // There's something pending
    val pendingAuthResult = firebaseAuth.pendingAuthResult
    // A failed pending result is logged and the method falls through to a new sign-in;
    // cancellation is rethrown so the coroutine still stops.
    if (pendingAuthResult != null) {
      try {
        val result = pendingAuthResult.await()
        tracking.trackLoggedIn(TrackedLoginType.APPLE)
        return buildSignedIn(result)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        logger.logException(e)
      }
    }

    // The deferred is handed over before the activity is started, and the activity it yields hosts
    // the provider flow; failures here reach the caller unmapped.
    return CompletableDeferred<Activity>()
      .also { AppleSignInActivity.launch(it) }
      .also {
        application.startActivity(
          Intent(application, AppleSignInActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
      }
      .await()
      .let { firebaseAuth.startActivityForSignInWithProvider(it, provider.build()).await() }
      .also { tracking.trackLoggedIn(TrackedLoginType.APPLE) }
      .let { buildSignedIn(it) }
  }

  /**
   * Shared by Google, phone code and phone auto-verification; login is tracked only after the link
   * or sign-in succeeds.
   */
  private suspend fun verifyCredential(
    credential: AuthCredential,
    type: TrackedLoginType
  ): LoginResult =
    try {
      val result =
        if (isLoggedIn) {
          firebaseAuth.currentUser!!.linkWithCredential(credential).awaitWithBreadcrumb()
        } else {
          firebaseAuth.signInWithCredential(credential).awaitWithBreadcrumb()
        }

      tracking.trackLoggedIn(type)
      buildSignedIn(result)
    } catch (e: Exception) {
      mapError(e) ?: throw e
    }
}
