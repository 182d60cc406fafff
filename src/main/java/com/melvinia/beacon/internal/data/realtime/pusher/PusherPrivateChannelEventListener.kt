package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent

import n.a.a

internal class PusherPrivateChannelEventListener(
  private val realtimeEventHandler: RealtimeEventHandler
) : PrivateChannelEventListener {

  /**
   * Set on authentication failure; only a later non-null event clears it.
   */
  var authError = false

  override fun onAuthenticationFailure(message: String, e: Exception) {
    a.e(e, "private onAuthenticationFailure $message")
    authError = true
  }

  /**
   * Null events are ignored and do not clear authError.
   */
  override fun onEvent(event: PusherEvent?) {
    event?.let {
      a.a("private onEvent: ${it.eventName}, ${it.channelName}")
      realtimeEventHandler.handle(it.eventName, it.data)
      authError = false
    }
  }

  override fun onSubscriptionSucceeded(channelName: String) {
    a.a("private onSubscriptionSucceeded $channelName")
  }

}
