/*
 * Groups the coroutine dispatchers behind one interface, so code can receive them as a single
 * dependency.
 */
package com.veltavik.kit.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface Dispatchers {
  val main: CoroutineDispatcher
  val mainImmediate: CoroutineDispatcher
  val default: CoroutineDispatcher
  val io: CoroutineDispatcher
  val unconfined: CoroutineDispatcher
}
