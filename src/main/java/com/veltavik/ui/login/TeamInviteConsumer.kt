/*
 * Peeks at a pending event and, only when it holds a team invite token, consumes it and hands it
 * to the handler; other events stay unconsumed.
 */
package com.veltavik.ui.login

import com.veltavik.core.DeepLink
import com.veltavik.kit.ConsumableEvent

internal class TeamInviteConsumer(
  private val handler: suspend (DeepLink.TeamInviteToken) -> Unit
) : suspend (ConsumableEvent<*>) -> Unit {
  override suspend fun invoke(item: ConsumableEvent<*>) {
    if (item.peek() is DeepLink.TeamInviteToken) {
      item.consume()?.let { handler(it as DeepLink.TeamInviteToken) }
    }
  }
}
