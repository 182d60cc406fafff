/*
 * Sends Finish to the model when a logout deep link arrives on the queue; other links are peeked
 * at but left unconsumed.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.core.DeepLink
import com.veltavik.kit.ConsumableFlow
import com.veltavik.kit.EventQueue
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Listens for logout events and sends the finish action.
 */
internal class LogoutEventHandler(
    private val queue: EventQueue<DeepLink>,
    private val model: NavigateViewModel
) {
    /**
     * Suspends while the queue's flow is collected and returns only when that flow completes or
     * the caller is cancelled.
     */
    suspend fun run() {
        ConsumableFlow(
            queue.asFlow()
                .onEach { event ->
                    if (event.peek() is DeepLink.Logout) {
                        event.consume()?.let {
                            model.sendEvent(NavigateAction.Finish)
                        }
                    }
                }
        ).collect()
    }
}
