package com.melvinia.common.mvi

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import shared.core.android.lifecycle.ValueHolder

/**
 * An [MviViewModel] is the representation of a ViewModel in the MVI layer.
 *
 * @property reducer MviReducer used with this ViewModel
 */
class MviViewModel<A : Any, S : Any, E : Any>(private val reducer: MviReducer<A, S, E>) : ViewModel() {

  /**
   * Ties reducer coroutines to viewModelScope, so they are cancelled when the ViewModel is
   * cleared.
   */
  init {
    reducer.setScope(scope = viewModelScope)
  }

  /**
   * View states.
   */
  val state = MediatorLiveData<MviViewState<S>>()

  /**
   * View events.
   */
  val events = MediatorLiveData<ValueHolder<E>>()

  init {
    // Seeding a value here keeps state.value non-null, which dispatch relies on.
    state.value = MviViewState(viewState = reducer.initialState)
    state.addSource(reducer.viewStates) { state.value = it }
    events.addSource(reducer.viewEvents) { event ->
      if (event is ErrorValue) {
        // Error values are rethrown here and never reach event observers.
        if (event.isError) throw event.error
      }
      events.value = event
    }
  }

  fun saveState(bundle: Bundle) {
    reducer.saveState(bundle = bundle)
  }

  fun restoreState(bundle: Bundle) {
    reducer.restoreState(bundle = bundle)
  }

  /**
   * Registers the reducer as an observer of the given lifecycle.
   */
  fun observeLifecycle(lifecycleOwner: LifecycleOwner) = lifecycleOwner.lifecycle.addObserver(reducer)

  /**
   * Send view actions.
   * @param action the view action to send (an action has an impact on a view state or sends an event
   * to the UI)
   */
  fun dispatch(action: A) {
    reducer.reduce(action = action, state = state.value?.viewState!!)
  }
}
