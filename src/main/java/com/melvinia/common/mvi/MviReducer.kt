/*
 * Keeps the current view state in LiveData and one-off view events in a queue, which viewStates
 * and viewEvents expose. renderState writes to the state LiveData and handleEvent posts to the
 * queue. saveState and restoreState move currentState through a Bundle via the state saver.
 * setScope must be called before runAsync, which also needs a dispatcher from the config; when the
 * config has an error handler, setScope adds it to the scope.
 */
package com.melvinia.common.mvi

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import shared.core.android.lifecycle.EventQueue
import shared.core.android.lifecycle.ValueHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * A [ViewStateReducer] implementation that serves as a lightweight MVVM-like MVI (model view intent)
 * layer on top of LiveData.
 *
 * @param A action type
 * @param S view state type
 * @param E view event type
 * @property dispatcherProvider dispatcher provider
 */
abstract class MviReducer<A : Any, S : Any, E : Any>(
  coroutineConfig: MviCoroutineConfig? = null,
  viewStateSaver: ViewStateSaver<S>? = null
) : ViewStateReducer<A, S, E>, DefaultLifecycleObserver {

  /**
   * Assigned only in setScope; reading it before that throws, because it is lateinit.
   */
  lateinit var uiScope: CoroutineScope
  val dispatcherProvider = coroutineConfig?.dispatcherProvider
  /**
   * Null unless the config supplies an error handler, in which case setScope adds it to the scope.
   */
  private val exceptionHandler =
    coroutineConfig?.coroutineExceptionHandler?.let { ReducerExceptionHandler(it, this) }
  /**
   * Lazy because classId is abstract and is not yet set while this base constructor runs.
   */
  private val stateSaver: ViewStateSaver<S> by lazy {
    viewStateSaver ?: BundleViewStateSaver(classId)
  }
  // View states get sent here
  private val viewStateLiveData = MediatorLiveData<MviViewState<S>>()

  // View events get sent here
  private val viewEventQueue = EventQueue<E>()

  abstract val classId: String

  /**
   * View states.
   */
  val viewStates: LiveData<MviViewState<S>>
    get() = viewStateLiveData.distinctUntilChanged()

  /**
   * View events.
   */
  val viewEvents: LiveData<ValueHolder<E>>
    get() = viewEventQueue.events

  /**
   * Falls back to initialState until renderState has been called once.
   */
  override val currentState: S
    get() = viewStateLiveData.value?.viewState ?: initialState

  override fun handleEvent(viewEvent: E) {
    viewEventQueue.post(viewEvent = viewEvent)
  }

  override fun renderState(viewState: S, updateUi: Boolean) {
    viewStateLiveData.value = MviViewState(viewState = viewState, updateUi = updateUi)
  }

  fun restoreState(bundle: Bundle) {
    val restoredState = stateSaver.restore(bundle)
    // A null result leaves the current state and the UI as they are.
    if (restoredState != null) {
      renderState(viewState = restoredState, updateUi = true)
    }
  }

  fun saveState(bundle: Bundle) {
    val state: S = currentState
    stateSaver.save(bundle, state)
  }

  fun <T> runAsync(action: suspend () -> T) {
    // Fails before any coroutine is launched when the config gave no dispatcher.
    if (dispatcherProvider == null) {
      throw IllegalStateException(
        "No DispatcherProvider set. Please, use the appropriate constructor to provide it."
      )
    }
    // The action runs on the provider's dispatcher but is launched in uiScope, so cancelling that
    // scope cancels it.
    uiScope.launch {
      withContext(dispatcherProvider.dispatcher) {
        action()
      }
    }
  }

  fun setScope(scope: CoroutineScope) {
    // Adding the handler to the scope's context sends uncaught failures from coroutines launched
    // here to the error handler, tagged with classId.
    uiScope =
      exceptionHandler?.let { scope + it } ?: scope
  }

  private class ReducerExceptionHandler(
    private val handler: CoroutineErrorHandler,
    private val reducer: MviReducer<*, *, *>
  ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
      context: CoroutineContext,
      exception: Throwable
    ) = handler.handleError(reducer.classId, context, exception)
  }
}
