/*
 * Runs the login flow as a view model whose LoginState.screen selects which step is active. User
 * input reaches onInputSubmitted and is routed by that screen to an email lookup, a phone flow or
 * a password or code sign-in. Sign-in calls go through authenticate, which lets one attempt run at
 * a time, toggles loading and passes the LoginResult to handleLoginResult. A success ends in
 * handleSuccessfulLogin, which saves referral values, starts the session, updates tracking and
 * emits LoginSucceeded. In parallel, init collects deep links from intentBus through the referral
 * and team invite consumers.
 */
package com.veltavik.ui.login

import android.app.Application
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.UserTracking
import com.veltavik.auth.AuthService
import com.veltavik.auth.LoginResult
import com.veltavik.auth.SignInMethods
import com.veltavik.core.DeepLink
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.kit.EventQueue
import com.veltavik.kit.analytics.refer.PlayStoreReferManager
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.push.PushTokenProvider
import com.veltavik.team.R
import com.veltavik.ui.login.LoginScreen.EmailEntry
import com.veltavik.ui.login.LoginScreen.EmailLogin
import com.veltavik.ui.login.LoginScreen.EmailSignUp
import com.veltavik.ui.login.LoginScreen.EmailPrompt
import com.veltavik.ui.login.LoginScreen.PhoneEntry
import com.veltavik.ui.login.LoginScreen.PhoneVerification
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.UserSessionManager
import com.veltavik.utils.appprefs.ReferralPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

class LoginViewModel(
  handle: SavedStateHandle,
  private val eventTracking: EventTracking,
  val application: Application,
  private val userRepository: PreferencesRepository,
  private val authService: AuthService,
  internal val preferences: ReferralPreferences,
  private val push: PushTokenProvider,
  private val predicate: AppPredicate,
  internal val userTracking: UserTracking,
  private val intentBus: EventQueue<DeepLink>,
  private val playStoreReferManager: PlayStoreReferManager,
  private val userSessionManager: UserSessionManager,
  private val logger: LogDispatcher
) : CircuitViewModel<LoginState, LoginEffect>(handle) {

  /**
   * Keeps insertion order; on a new-user login it is merged with the Play Store referrer values,
   * and a referrer key replaces a same-named entry from this map.
   */
  internal val pendingUserProperties: MutableMap<String, String> = LinkedHashMap()

  // Only one sign-in attempt runs at a time
  private val mutex = Mutex()

  init {
    // The starting screen is set before updateTitle runs, so the title reducer sees the initial
    // state.
    reduceState { EmailAuthTitles(copy(screen = EmailEntry)) }
    eventTracking.logLoginReached()
    updateTitle()

    // Each deep link on the bus passes through the referral consumer first, then the team invite
    // consumer, for as long as this coroutine is collected.
    launch {
      intentBus.asFlow()
        .onEach(ReferralConsumer(ReferralHandler(this@LoginViewModel)))
        .onEach(TeamInviteConsumer(TeamInviteHandler(this@LoginViewModel)))
        .collect()
    }
  }

  override fun createInitialState(savedState: SavedStateHandle): LoginState {
    return LoginState()
  }

  internal fun updateState(reducer: (LoginState) -> LoginState) = reduceState(reducer)

  internal fun dispatchAction(effect: LoginEffect) = sendEvent(effect)

  fun onInputSubmitted(activity: AppCompatActivity, input: String) {
    // EmailPrompt falls into the else branch, where enteredPassword returns Pending, so submitting
    // there shows the invalid password error.
    when (currentState.screen) {
      is EmailEntry -> enteredEmailAddress(input)
      is PhoneEntry -> enteredPhoneNumber(activity, input)
      is PhoneVerification -> {
        sendEvent(LoginEffect.Dismiss)
        enteredPhoneVerificationCode(input)
      }

      else -> {
        sendEvent(LoginEffect.Dismiss)
        enteredPassword(input)
      }
    }
  }

  /**
   * Returns true when the back press was handled by going back to the email prompt.
   */
  fun onBackPressed(): Boolean {
    // Any screen other than EmailPrompt goes straight to EmailPrompt and clears the spinner.
    return if (currentState.screen !is EmailPrompt) {
      reduceState { copy(screen = EmailPrompt(showEmail = true), loading = false) }
      true
    } else {
      false
    }
  }

  fun tappedForgotPassword() {
    launch {
      // Only valid while the screen is EmailLogin; on any other screen the cast throws inside the
      // coroutine.
      val emailAddress = (currentState.screen as EmailLogin).email
      authService.sendPasswordReset(emailAddress)
    }
  }

  fun tappedPrimarySignIn() {
    reduceState { copy(screen = EmailEntry) }
  }

  fun onContinueTapped() {
    // On EmailEntry this starts Google sign-in; on EmailLogin it asks the UI to show the forgot
    // password flow for that address; other screens ignore it.
    when (val screen = currentState.screen) {
      is EmailEntry -> startGoogleSignIn()
      is EmailLogin -> sendEvent(LoginEffect.ShowForgotPassword(screen.email))
      else -> Unit
    }
  }

  fun tappedUsePhoneNumber() {
    tappedPhoneNumber()
  }

  fun tappedSignWithApple() {
    authenticate(R.string.generic_error) {
      authService.signInWithApple()
    }
  }

  private fun tappedPhoneNumber() {
    reduceState { copy(screen = PhoneEntry) }
  }

  internal fun updateTitle() {
    reduceState {
      // Checks run in order, so an expired session wins even when a cached user exists; with
      // expired false and a cached user, the invite title uses teamInviteName.
      val title = when {
        currentState.expired -> {
          application.getString(R.string.intro_session_expired_title)
        }

        predicate.hasCachedUser() -> {
          val teamName = preferences.teamInviteName
          application.getString(R.string.youre_invited_to_join_team, teamName)
        }

        else -> {
          application.getString(R.string.intro_large_title)
        }
      }
      copy(description = title)
    }
  }

  private fun startGoogleSignIn() {
    authenticate(R.string.generic_error) {
      authService.signInWithGoogle()
    }
  }

  private fun enteredEmailAddress(emailAddress: String) {
    launch {
      try {
        reduceState { copy(loading = true) }
        val signInMethods = authService.fetchSignInMethods(emailAddress)
        // Order sets precedence: an address that lists both GOOGLE and EMAIL_PASSWORD goes to
        // Google sign-in, and an empty method list leads to the sign-up screen.
        when {
          signInMethods.contains(SignInMethods.GOOGLE) ->
            startGoogleSignIn()

          signInMethods.contains(SignInMethods.APPLE) ->
            tappedSignWithApple()

          signInMethods.contains(SignInMethods.EMAIL_PASSWORD) ->
            reduceState { copy(screen = EmailLogin(emailAddress)) }

          else -> reduceState { copy(screen = EmailSignUp(emailAddress)) }
        }
      } catch (e: Exception) {
        // Any failure of the lookup is shown as an invalid email, not a generic error.
        reduceState { copy(errorInput = R.string.invalid_email_error) }
      } finally {
        reduceState { copy(loading = false) }
      }
    }
  }

  /**
   * Email and password sign-in for the email screens.
   */
  private fun enteredPassword(password: String) {
    authenticate(R.string.invalid_password_error) {
      // Login and sign-up make the same call; on any other screen no request is made and the
      // result is Pending, which shows errorRes.
      when (val screen = currentState.screen) {
        is EmailLogin -> authService.signInWithEmailAndPassword(screen.email, password)
        is EmailSignUp -> authService.signInWithEmailAndPassword(screen.email, password)
        else -> LoginResult.Pending
      }
    }
  }

  /**
   * Starts the verification of the entered phone number.
   */
  private fun enteredPhoneNumber(activity: AppCompatActivity, phoneNumber: String) {
    launch {
      reduceState { copy(loading = true) }
      // Every value the flow emits moves to the verification screen for this number; an error
      // clears loading and shows a toast instead.
      authService.signInWithPhoneAutomatically(activity, phoneNumber)
        .catch {
          reduceState { copy(loading = false) }
          sendEvent(LoginEffect.Toast(R.string.generic_error))
        }
        .collect {
          reduceState { copy(screen = PhoneVerification(phoneNumber), loading = false) }
        }
    }
  }

  /**
   * Signs in with the code sent to the phone.
   */
  private fun enteredPhoneVerificationCode(code: String) {
    authenticate(R.string.invalid_validation_code_error) {
      authService.signInWithToken(code)
    }
  }

  private fun authenticate(
    @StringRes errorRes: Int, block: suspend () -> LoginResult
  ) {
    launch {
      // Ignore the request while another sign-in is running
      if (!mutex.tryLock()) return@launch
      try {
        try {
          reduceState { copy(loading = true) }
          val result = block()
          handleLoginResult(result, errorRes)
        } catch (e: Exception) {
          // A thrown error always shows the generic message; errorRes is only shown for a Failed or
          // Pending result.
          e.printStackTrace()
          reduceState { copy(loading = false) }
          sendEvent(LoginEffect.Toast(R.string.generic_error))
        } finally {
          // Clears loading on every path, including success and a thrown error.
          reduceState { copy(loading = false) }
        }
      } finally {
        // Placed in the outer finally so the lock is released even if the error handling itself
        // throws.
        mutex.unlock()
      }
    }
  }

  internal fun handleLoginResult(result: LoginResult, @StringRes errorRes: Int) {
    // Failed and Pending both show errorRes, Cancelled shows the account-exists state, and only a
    // success continues to post-login work.
    when (result) {
      is LoginResult.SuccessfulLogin -> {
        launch { handleSuccessfulLogin(result) }
      }

      is LoginResult.Failed -> reduceState { copy(loading = false, errorInput = errorRes) }
      is LoginResult.Cancelled -> reduceState { ShowAccountAlreadyExists(copy(loading = false)) }
      is LoginResult.Pending -> reduceState { copy(loading = false, errorInput = errorRes) }
    }
  }

  internal suspend fun handleSuccessfulLogin(result: LoginResult.SuccessfulLogin) {
    try {
      val inviteId = preferences.signUpFromReferringUserId
      // Referrer values are stored under the referring user id, with null values written as empty
      // strings.
      userRepository.putValues(inviteId, playStoreReferManager.getLatest().mapValues { it.value.orEmpty() })

      userSessionManager.onUserLoggedIn()
      predicate.recordInstallTime()

      // Failures in the push token and tracking blocks are logged only, so they never stop
      // LoginSucceeded from being sent.
      try {
        val token = push.getToken()
        if (token != null) {
          userRepository.removePreference(token)
        }
      } catch (e: Exception) {
        logger.logException(e)
      }

      try {
        if (result.isNewUser) {
          // In the merged map, referrer entries override same-named pending properties.
          val properties = pendingUserProperties + playStoreReferManager.getLatest().mapValues { it.value.orEmpty() }
          userTracking.setAttributes(properties)
          eventTracking.logAttributedInstall(properties)
        }
      } catch (e: Exception) {
        logger.logException(e)
      }

      sendEvent(LoginEffect.LoginSucceeded)
    } catch (e: Exception) {
      // Reached when saving referral values, starting the session or recording install time
      // throws; the session manager is told the login failed and a generic toast is shown.
      e.printStackTrace()
      userSessionManager.onLoginFailed()
      sendEvent(LoginEffect.Toast(R.string.generic_error))
      reduceState { copy(loading = false) }
    } finally {
      reduceState { copy(loading = false) }
    }
  }
}
