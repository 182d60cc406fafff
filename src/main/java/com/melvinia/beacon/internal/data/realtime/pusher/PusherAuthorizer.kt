/*
 * Turns PusherAuthUseCase results into tokens for the Pusher client, throwing
 * AuthorizationFailureException on an Error result. Each failed channel name is kept until
 * resetAuthErrorFlags, so hasAuthErrorOccurred reports whether any failure happened since the last
 * reset.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.chat.realtime.PusherAuthUseCase
import com.pusher.client.AuthorizationFailureException
import com.pusher.client.Authorizer

import timber.log.Timber

internal class PusherAuthorizer(
  private val realtimeAuthBlockingUseCase: PusherAuthUseCase
) : Authorizer {

  // Channels whose authorisation failed
  private val authErrors = mutableListOf<String>()

  override fun authorize(channelName: String?, socketId: String?): String =
    when (val result = realtimeAuthBlockingUseCase.authenticate(channelName, socketId)) {
      is PusherAuthUseCase.AuthResult.Success -> result.token
      is PusherAuthUseCase.AuthResult.Error -> {
        addAuthErrorFlagIfNeeded(channelName)
        throw AuthorizationFailureException(result.message)
      }
    }

  fun hasAuthErrorOccurred() = authErrors.isNotEmpty()
  fun resetAuthErrorFlags() = authErrors.clear()

  private fun addAuthErrorFlagIfNeeded(channelName: String?) {
    // Null or empty names are skipped, so such failures still throw but never set the flag.
    if (channelName?.isNotEmpty() == true) {
      Timber.i("failed to get authToken for $channelName")
      authErrors.add(channelName)
    }
  }
}
