/*
 * Implements Dispatchers by forwarding each property to the matching kotlinx.coroutines
 * dispatcher, looked up through a getter on every access.
 */
package com.veltavik.kit.coroutines

import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultDispatchers : Dispatchers {
  override val main: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main
  /**
   * Main.immediate runs work without redispatching when already on the main thread.
   */
  override val mainImmediate: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main.immediate
  override val default: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Default
  override val io: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
  override val unconfined: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Unconfined
}
