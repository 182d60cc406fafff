/*
 * Passes each non-null presence-channel event's name and data to RealtimeEventHandler and keeps a
 * public authError flag. onAuthenticationFailure sets the flag; subscription success only logs,
 * and the user-membership callbacks do nothing.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User

import timber.log.Timber

internal class PusherPresenceChannelEventListener(
  private val realtimeEventHandler: RealtimeEventHandler
) :
  PresenceChannelEventListener {

  var authError = false

  override fun onAuthenticationFailure(message: String, e: Exception) {
    Timber.e(e, "Presence onAuthenticationFailure $message")
    authError = true
  }

  override fun onEvent(event: PusherEvent?) {
    // Null events are dropped and leave authError as it was.
    event?.let {
      Timber.d("Presence onEvent: ${it.eventName}, ${it.channelName}")
      realtimeEventHandler.handle(it.eventName, it.data)
      // Cleared only after handle returns, so a failure flag stays true until an event is fully
      // delivered.
      authError = false
    }
  }

  override fun onSubscriptionSucceeded(channelName: String) {
    Timber.d("Presence onSubscriptionSucceeded $channelName")
  }

  override fun onUsersInformationReceived(channelName: String?, users: Set<User>?) {
  }

  override fun userUnsubscribed(channelName: String?, user: User?) {
  }

  override fun userSubscribed(channelName: String?, user: User?) {
  }

}
