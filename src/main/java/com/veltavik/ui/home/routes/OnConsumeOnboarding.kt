/*
 * Runs a suspend block on a pending onboarding deep link, consuming the event only when it holds
 * that kind.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.DeepLink
import com.veltavik.kit.ConsumableEvent

suspend inline fun onConsumeOnboarding(
  event: ConsumableEvent<DeepLink>,
  crossinline block: suspend (DeepLink.Onboarding) -> Unit,
) {
  // Peeking first leaves any other deep link kind unconsumed; the null-safe cast skips the block
  // if consume yields null.
  if (event.peek() is DeepLink.Onboarding) {
    (event.consume() as DeepLink.Onboarding?)?.let { block(it) }
  }
}
