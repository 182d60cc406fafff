/*
 * Pairs a dispatcher provider with an optional coroutine error handler.
 */
package com.melvinia.common.mvi

import shared.core.android.lifecycle.DispatcherProvider

data class MviCoroutineConfig(
  val dispatcherProvider: DispatcherProvider,
  val coroutineExceptionHandler: CoroutineErrorHandler?
)
