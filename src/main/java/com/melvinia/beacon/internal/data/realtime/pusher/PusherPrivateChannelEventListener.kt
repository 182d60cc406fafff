/*
 * Private-channel counterpart of the presence listener: each non-null event's name and data go to
 * RealtimeEventHandler, onAuthenticationFailure sets the public authError flag, and subscription
 * success is only logged.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent

import timber.log.Timber

internal class PusherPrivateChannelEventListener(
  private val realtimeEventHandler: RealtimeEventHandler
) : PrivateChannelEventListener {

  var authError = false

  override fun onAuthenticationFailure(message: String, e: Exception) {
    Timber.e(e, "private onAuthenticationFailure $message")
    authError = true
  }

  override fun onEvent(event: PusherEvent?) {
    event?.let {
      Timber.d("private onEvent: ${it.eventName}, ${it.channelName}")
      realtimeEventHandler.handle(it.eventName, it.data)
      // A delivered event clears any earlier authentication failure; null events leave the flag
      // unchanged.
      authError = false
    }
  }

  override fun onSubscriptionSucceeded(channelName: String) {
    Timber.d("private onSubscriptionSucceeded $channelName")
  }

}
