/*
 * Forwards only ImportRoute deep links to the action: consume() is called only after peek() shows
 * that type, and a null from consume() skips the action.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.DeepLink
import com.veltavik.kit.ConsumableEvent

internal class ImportRouteConsumer(
  private val action: suspend (DeepLink.ImportRoute) -> Unit
) {
  suspend operator fun invoke(event: ConsumableEvent<DeepLink>) {
    if (event.peek() is DeepLink.ImportRoute) {
      event.consume()?.let { action(it as DeepLink.ImportRoute) }
    }
  }
}
