package com.melvinia.common.mvi

import kotlin.coroutines.CoroutineContext

/**
 * Receives failures of a reducer's coroutines, tagged with the reducer's classId.
 */
interface CoroutineErrorHandler {
  fun handleError(classId: String, context: CoroutineContext, exception: Throwable)
}
