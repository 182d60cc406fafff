/*
 * Wraps another dispatcher so that tasks dispatched while paused are kept in arrival order and
 * handed to it on resume. Dispatch, pause and resume all lock this same instance, so queueing and
 * flushing never interleave.
 */
package com.veltavik.core.dispatch

import java.util.LinkedList
import java.util.Queue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Queues dispatched tasks and runs them in order when resumed. */
class QueuedDispatcher(private val dispatcher: CoroutineDispatcher) : PausableDispatcher() {

	private data class ContextRunnable(val context: CoroutineContext, val block: Runnable)

	private var paused = false
	private val queue: Queue<ContextRunnable> = LinkedList()

	/**
	 * Passes queued tasks on oldest first and removes each one, so the queue ends empty.
	 */
	private fun flushQueue() {
		val iterator = queue.iterator()
		while (iterator.hasNext()) {
			val elem = iterator.next()
			iterator.remove()
			dispatcher.dispatch(elem.context, elem.block)
		}
	}

	@Synchronized
	override fun dispatch(context: CoroutineContext, block: Runnable) {
		println("dispatch")
		if (paused) {
			queue.add(ContextRunnable(context, block))
		} else {
			dispatcher.dispatch(context, block)
		}
	}

	@Synchronized
	override fun pause() {
		paused = true
	}

	@Synchronized
	override fun resume() {
		paused = false
		flushQueue()
	}
}
