package com.melvinia.common.mvi

import androidx.annotation.UiThread
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

interface ViewStateReducer<A, S : Any, E : Any> : ViewEventReducer<E> {

  val initialState: S

  /**
   * Defaults to initialState, so posted states are not reflected here unless overridden.
   */
  val currentState: S
    get() = initialState

  /**
   * Reducing user action ontop of current view state. Action will be dispatched to
   * view states as data-modifications ahead of rendering to UI.
   */
  fun reduce(action: A, state: S)

  /**
   * The ready-to-render view-state to be posted/rendered to UI.
   */
  @UiThread
  fun renderState(viewState: S, immediate: Boolean)

  @UiThread
  fun S.postState(immediate: Boolean = true) {
    renderState(this, immediate)
  }

  fun postState(viewState: S) {
    viewState.postState()
  }

  /**
   * Switches to rendererDispatcher so renderState runs there; the caller resumes in its own
   * context after rendering finishes.
   */
  suspend fun S.postState(
      rendererDispatcher: CoroutineContext,
      immediate: Boolean = true
  ) {
    withContext(rendererDispatcher) {
      renderState(this@postState, immediate)
    }
  }
}
