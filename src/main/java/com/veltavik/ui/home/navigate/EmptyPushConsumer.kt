package com.veltavik.ui.home.navigate

import com.veltavik.kit.ConsumableEvent
import com.veltavik.utils.PushEvent

// Consumes the event only when it is an empty push.
internal class EmptyPushConsumer(
    private val action: suspend (PushEvent.Empty) -> Unit
) {
    suspend operator fun invoke(event: ConsumableEvent<PushEvent>) {
        if (event.peek() is PushEvent.Empty) {
            // The cast holds because peek was checked first; a null consume result skips the
            // action.
            event.consume()?.let { action(it as PushEvent.Empty) }
        }
    }
}
