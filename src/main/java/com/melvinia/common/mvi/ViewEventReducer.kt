package com.melvinia.common.mvi

import androidx.annotation.UiThread
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Base representation of a reducer for view events.
 *
 * @param E view event type
 */
interface ViewEventReducer<E : Any> {

  /**
   * Switches to context before calling handleEvent, which is marked as UI-thread only.
   */
  suspend fun postEvent(viewEvent: E, context: CoroutineContext) {
    withContext(context) { handleEvent(viewEvent = viewEvent) }
  }

  fun E.postEvent() {
    handleEvent(viewEvent = this)
  }

  @UiThread
  fun handleEvent(viewEvent: E)
}
