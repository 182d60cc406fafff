/*
 * Runs the action on an idle push and consumes it; other push kinds are only peeked at and left
 * unconsumed.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.kit.ConsumableEvent
import com.veltavik.utils.PushEvent

internal class IdlePushConsumer(
    private val action: suspend (PushEvent.Idle) -> Unit
) {
    suspend operator fun invoke(event: ConsumableEvent<PushEvent>) {
        if (event.peek() is PushEvent.Idle) {
            // If consume returns null, the action is skipped.
            event.consume()?.let { action(it as PushEvent.Idle) }
        }
    }
}
