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
		// (1) Consume idle events: the wizard is done, so the remaining stops are optimised.
		.onEach(IdlePushConsumer(IdlePushHandler(this)::invoke)::invoke)
		// (2) Consume empty events: stops were added, so the reoptimise dialog may show.
		.onEach(EmptyPushConsumer(EmptyPushHandler(this)::invoke)::invoke)
		// (3) Finally consume dismissed events.
		.also { inputFlow ->
			val fn = DismissedPushHandler(this)::invoke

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
