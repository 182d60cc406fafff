/*
 * Posts values as one-shot events; the latest event is replayed to new collectors, and consumed
 * events are filtered out.
 */
package com.veltavik.kit

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

class EventQueue<T : Any> {

  private val events = MutableSharedFlow<ConsumableEvent<T>>(
    replay = 1,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST)

  fun asFlow(): ConsumableFlow<T> {
    return ConsumableFlow(events.filter { !it.isConsumed })
  }

  fun post(event: T) {
    // Never suspends: when the buffer is full, the oldest buffered event is dropped.
    events.tryEmit(ConsumableEvent(event))
  }
}
