package com.veltavik.kit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * Passes every element of the wrapped flow through unchanged.
 */
class ConsumableFlow<T>(
  private val wrapped: Flow<ConsumableEvent<T>>
) : Flow<ConsumableEvent<T>> {

  override suspend fun collect(collector: FlowCollector<ConsumableEvent<T>>) {
    wrapped.collect(collector)
  }

  /**
   * Runs the action on the value of every event not yet consumed and passes each event on, so
   * later stages see it too.
   */
  fun onConsume(action: suspend (T) -> Unit): ConsumableFlow<T> =
    ConsumableFlow(wrapped.onEach { event -> event.peek()?.let { action(it) } })
}
