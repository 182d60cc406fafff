package com.veltavik.core.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Extension of [CoroutineDispatcher] that allows dispatching actions to be paused and later
 * resumed.
 */
abstract class PausableDispatcher : CoroutineDispatcher() {

	/** Pauses work from being dispatched by this dispatcher after any currently running work. */
	abstract fun pause()

	/**
	 * Allows work to start being dispatched from this dispatcher again after being paused by
	 * [pause].
	 */
	abstract fun resume()
}
