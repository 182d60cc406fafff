package com.veltavik.kit.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltavik.kit.extensions.collectIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * This is a generic base ViewModel for all View Model.
 * It accepts two types which is one for the state class and one for events.
 *
 * Any class extending this must provide a base implementation for creating the initial State
 */
abstract class CircuitViewModel<State : Any, Event : Any>(
    private val savedState: SavedStateHandle
) : ViewModel() {

    /**
     * The State Flow holding the state of this Screen.
     * It is updated through [reduceState] or when subscribing to a new flow using [updateState]
     */
    private val stateFlow: MutableStateFlow<State> = createStateFlow()

    /**
     * A channel for receiving events
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)

    /**
     * This is a going to be an initial or default state for this Screen (CircuitViewModel)
     */
    abstract fun createInitialState(savedState: SavedStateHandle): State

    /**
     * Runs from a property initializer during construction, before subclass properties are set;
     * createInitialState must not rely on them.
     */
    private fun createStateFlow(): MutableStateFlow<State> {
        return MutableStateFlow(createInitialState(savedState))
    }

    fun <T> Flow<T>.bindToSubscription(): Flow<T> =
        bindToSubscription<T, State, State>(stateFlow)

    /**
     * A flow source for one time events.
     * In UI, clients of this view model can collect for events which happen as one time and are dismissed after
     * reading them
     */
    fun getEvents(): Flow<Event> = eventChannel.receiveAsFlow()

    fun currentState(): State = stateFlow.value

    /**
     * Sends an event
     */
    protected fun sendEvent(event: Event) {
        // With the buffer full, offer returns false and the event is dropped without error.
        eventChannel.offer(event)
    }

    /**
     * Sets the new state for this view model. Pass in the state reducer which is basically
     * going to reduce the current state and transform it into another state, depending on
     * what needs to be updated.
     */
    @Synchronized
    protected fun reduceState(reducer: State.() -> State) {
        val currentState = stateFlow.value
        val newState = reducer(currentState)
        // compareAndSet compares with equals; a state changed by a nested reducer fails here, and
        // an equal new state emits nothing.
        if (!stateFlow.compareAndSet(currentState, newState)) {
            throw IllegalArgumentException("Unexpected state. This could be from calling setState in a reducer")
        }
    }

    /**
     * Typed as Flow so callers get no setter from this signature.
     */
    fun getStateFlow(): Flow<State> {
        return stateFlow
    }

    fun <T> Flow<T>.updateState(block: State.(data: T) -> State) {
        // Each call starts a collection that runs until viewModelScope is cancelled; every
        // emission is applied as one reducer.
        bindToSubscription().also { f -> f.collectIn(viewModelScope) { reduceState { block(it) } } }
    }
}
