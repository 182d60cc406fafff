package com.veltavik.kit.extensions

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

public fun <E> SendChannel<E>.offerCatching(element: E): Boolean {
  // trySend fails if the channel is full or closed; a failure is turned into false.
  return trySend(element).isSuccess
}

public fun <T> Flow<T>.retryExponential(
  maxRetries: Int = Int.MAX_VALUE,
  initialDelay: Long = 1000, // 1 second
  maxDelay: Long = 10_000, // 10 seconds
  factor: Double = 1.5,
  shouldRetry: (Throwable) -> Boolean = { true },
): Flow<T> {
  // This state is created anew for every collection of the returned flow.
  return flow {
  var currentDelay = initialDelay
  var attempts = 0

  // Every successful emission resets the backoff state.
  emitAll(this@retryExponential.onEach {
    currentDelay = initialDelay
    attempts = 0
  }.retry { cause ->
    if (++attempts > maxRetries || !shouldRetry(cause)) {
      false
    } else {
      delay(currentDelay)
      // With the defaults, the delays are 1000, 1500, 2250, 3375, 5062 and 7593 ms, then capped at
      // 10000 ms.
      currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
      true
    }
  })
  }
}
