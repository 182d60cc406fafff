/*
 * Peeks at a pending event and, only when it holds a referral link, consumes it and hands it to
 * the handler; other events stay unconsumed.
 */
package com.veltavik.ui.login

import com.veltavik.core.DeepLink
import com.veltavik.kit.ConsumableEvent

internal class ReferralConsumer(
  private val handler: suspend (DeepLink.ReferralLink) -> Unit
) : suspend (ConsumableEvent<*>) -> Unit {
  override suspend fun invoke(item: ConsumableEvent<*>) {
    if (item.peek() is DeepLink.ReferralLink) {
      item.consume()?.let { handler(it as DeepLink.ReferralLink) }
    }
  }
}
