package com.veltavik.kit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every element of the wrapped flow through unchanged.
 */
class ConsumableFlow<T>(
  private val wrapped: Flow<ConsumableEvent<T>>
) : Flow<ConsumableEvent<T>> {

  override suspend fun collect(collector: FlowCollector<ConsumableEvent<T>>) {
    wrapped.collect(collector)
  }
}
