/*
 * Wraps a value that can be taken once: consume returns it only to the first caller, and peek
 * reads without taking.
 */
package com.veltavik.kit

import java.util.concurrent.atomic.AtomicBoolean

class ConsumableEvent<T>(
  private val value: T,
  private val consumed: AtomicBoolean = AtomicBoolean(false)
) {

  val isConsumed: Boolean get() = consumed.get()

  fun peek(): T? {
    return if (!isConsumed) value else null
  }

  fun consume(): T? {
    return if (consumed.compareAndSet(false, true)) value else null
  }
}
