/*
 * Base state machine: dispatch hands each event to reduce, which calls transition to set the state
 * and send effects. Listeners, starting with the machine itself, get onTransition and then each
 * effect in order.
 */
package com.veltavik.kit

abstract class StateMachine2<STATE : Any, EVENT, EFFECT> : StateListener<STATE, EFFECT> {

  private var state: STATE = initialState()
  private val listeners = mutableListOf<StateListener<STATE, EFFECT>>(this)

  fun addListener(listener: StateListener<STATE, EFFECT>) {
    listeners.add(listener)
  }

  protected fun sendEffects(vararg effects: EFFECT) {
    transition(null, *effects)
  }

  fun getState(): STATE {
    return state
  }

  protected fun transition(newState: STATE?, vararg effects: EFFECT) {
    val oldState = state
    // A null state keeps the current one, which is how sendEffects sends effects without changing
    // the state.
    state = newState ?: oldState
    listeners.forEach { listener ->
      listener.onTransition(oldState, state, effects)
      effects.forEach { listener.onEffect(it) }
    }
  }

  fun dispatch(event: EVENT) {
    reduce(state, event)
  }

  protected abstract fun reduce(state: STATE, event: EVENT)

  protected abstract fun initialState(): STATE
}
