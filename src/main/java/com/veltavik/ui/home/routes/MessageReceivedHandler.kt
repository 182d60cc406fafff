/*
 * Turns a received push into a ShowPushMessage effect carrying only its generic message.
 */
package com.veltavik.ui.home.routes

import com.veltavik.utils.PushEvent

internal class MessageReceivedHandler(
  private val model: RoutesViewModel
) {

  suspend operator fun invoke(event: PushEvent.PushMessageReceived) {
    model.sendEffect(ShowPushMessage(event.genericMessage))
  }
}
