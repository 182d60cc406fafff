/*
 * Forwards Settings2 deep links to the action; consume() is called only when peek() shows a
 * Settings2, and a null result skips the action.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.DeepLink
import com.veltavik.kit.ConsumableEvent

internal class Settings2Consumer(
  private val action: suspend (DeepLink.Settings2) -> Unit
) {
  suspend operator fun invoke(event: ConsumableEvent<DeepLink>) {
    if (event.peek() is DeepLink.Settings2) {
      event.consume()?.let { action(it as DeepLink.Settings2) }
    }
  }
}
