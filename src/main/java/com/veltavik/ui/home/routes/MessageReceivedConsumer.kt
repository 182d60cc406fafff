/*
 * Forwards only PushMessageReceived push events to the action, checking the type with peek()
 * before calling consume(); a null from consume() means the action does not run.
 */
package com.veltavik.ui.home.routes

import com.veltavik.kit.ConsumableEvent
import com.veltavik.utils.PushEvent

internal class MessageReceivedConsumer(
  private val action: suspend (PushEvent.PushMessageReceived) -> Unit
) {
  suspend operator fun invoke(event: ConsumableEvent<PushEvent>) {
    if (event.peek() is PushEvent.PushMessageReceived) {
      event.consume()?.let { action(it as PushEvent.PushMessageReceived) }
    }
  }
}
