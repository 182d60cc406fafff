/*
 * Forwards Reset pushes to the action; consume() runs only when peek() shows a Reset, and a null
 * result skips it.
 */
package com.veltavik.ui.home.routes

import com.veltavik.kit.ConsumableEvent
import com.veltavik.utils.PushEvent

internal class ResetConsumer(
  private val action: suspend (PushEvent.Reset) -> Unit
) {
  suspend operator fun invoke(event: ConsumableEvent<PushEvent>) {
    if (event.peek() is PushEvent.Reset) {
      event.consume()?.let { action(it as PushEvent.Reset) }
    }
  }
}
