/*
 * A coroutine context element that hands every uncaught exception from coroutines using it to the
 * reducer, reported as an unrecoverable error.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ChatExceptionHandler(
    private val reducer: ChatReducer
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    reducer.reportUnrecoverableError(exception)
  }
}
