package com.veltavik.data.functions

import com.veltavik.auth.AuthManager
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.core.repository.PushRepository
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.google.firebase.auth.FirebaseUser

/**
 * Wraps and represents the functions app called by the Circuit applications
 */
class FireFunctions(
    private val fireFunctionsService: FireFunctionsService,
    private val firebaseUser: FirebaseUser,
    private val userRepository: PreferencesRepository,
    private val fireAuthManager: AuthManager,
    private val logger: LogDispatcher
  ) : PushRepository {
  /**
   * Logs cancel subscription failure
   */
  private fun logCancelFailure(error: AppError) {
    // The message is empty. The detail travels as the cause taken from the AppError.
    logger.logException(CancelSubscriptionException("").apply {
        initCause(error.toException(null))
    })
  }

  /**
   * Cancels the subscription of the user, returning whether the cloud call succeeded
   */
  override suspend fun isRegistered(): Boolean {
    // Get the subscription token and send it to the cloud to cancel
    val result = userRepository.getPreferences(Freshness.SERVER_OR_FALLBACK)
    // An Err is logged but not returned. get() gives null for it, so the check below ends the call
    // with false.
    if (result is Err) logCancelFailure(result.error)

    val preferences2 = result.get()
    if (preferences2 == null) {
      return false
    }

    val subscriptionToken = preferences2.subscription?.token
    // Without a subscription token there is nothing to cancel, so this logs an exception and
    // reports false.
    if (subscriptionToken == null) {
      logger.logException(CancelSubscriptionException("Token is null"))
      return false
    }
    // A missing email is sent as an empty string rather than left out.
    val cancelSubscriptionResult = fireFunctionsService.cancelSubscription(
      token = subscriptionToken,
      email = preferences2.email.orEmpty(),
    )
    cancelSubscriptionResult.logFailure(logger)
    if (cancelSubscriptionResult is Err) {
      logCancelFailure(cancelSubscriptionResult.error)
    }
    // Only an Ok response counts as cancelled. An Err has already been logged above with its
    // cause.
    return cancelSubscriptionResult is Ok
  }

  /**
   * Sends app feedback on behalf of the [firebaseUser]
   */
  override suspend fun unregisterToken(feedback: String) {
    // The email falls back to an empty string, and the call's Result is not passed back to the
    // caller.
    fireFunctionsService.appFeedback(
        feedback = feedback,
        email = fireAuthManager.getEmail().orEmpty(),
        id = firebaseUser.uid,
      )
  }

  /**
   * Join a team in the functions app
   */
  override suspend fun registerToken(token: String?, displayName: String?) {
    // photoUrl is always null here; a failed join throws, so the caller shows its error.
    val result = fireFunctionsService.joinTeam(token, firebaseUser.uid, displayName, null)
    if (result is Err) throw result.error.toException("joinTeam failed")
  }
}
