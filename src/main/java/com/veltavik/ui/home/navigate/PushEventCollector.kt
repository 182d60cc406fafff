package com.veltavik.ui.home.navigate

import com.veltavik.kit.EventQueue
import com.veltavik.utils.PushEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Handlers run in order (1), (2), (3), and each event is consumed by at most one of them.
 */
internal suspend fun NavigateViewModel.collectPushEvents(
	pushQueue: EventQueue<PushEvent>
) {
	// Convert to a ConsumableFlow so that each event is handled by at most one handler.
	pushQueue.asFlow()
		// (1) Consume the events that firstEventHandler accepts.
		.onConsume(::firstEventHandler)
		// (2) Consume the events that secondEventHandler accepts.
		.onConsume(::secondEventHandler)
		// (3) Finally consume dismissed events.
		.also { inputFlow ->
			val fn = ::thirdEventHandler

			val notificationClosedFlow = inputFlow
				.onEach { event ->
					if (event.peek() is PushEvent.Dismissed) {
						// The cast relies on the peek check above; a null from consume() skips the
						// handler.
						event.consume()?.let { fn(it as PushEvent.Dismissed) }
					}
				}
			// Nothing above runs until this collect, which suspends while the queue emits.
			notificationClosedFlow.collect()
		}
}
