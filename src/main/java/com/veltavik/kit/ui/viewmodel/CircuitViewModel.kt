package com.veltavik.kit.ui.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.extensions.offerCatching
import kotlin.reflect.KProperty1
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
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
    private val mutableState: MutableStateFlow<State> = createStateFlow()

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
        bindToSubscription(mutableState)

    /**
     * A flow source for one time events.
     * In UI, clients of this view model can collect for events which happen as one time and are dismissed after
     * reading them
     */
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    val currentState: State get() = mutableState.value

    /**
     * Sends an event
     */
    internal fun sendEvent(event: Event) {
        // With the buffer full, trySend fails and the event is dropped without error.
        eventChannel.trySend(event)
    }

    /**
     * Sets the new state for this view model. Pass in the state reducer which is basically
     * going to reduce the current state and transform it into another state, depending on
     * what needs to be updated.
     */
    @Synchronized
    protected fun reduceState(reducer: State.() -> State) {
        val currentState = mutableState.value
        val newState = reducer(currentState)
        // compareAndSet compares with equals; a state changed by a nested reducer fails here, and
        // an equal new state emits nothing.
        if (!mutableState.compareAndSet(currentState, newState)) {
            throw IllegalArgumentException("Unexpected state. This could be from calling setState in a reducer")
        }
    }

    /**
     * Typed as Flow so callers get no setter from this signature.
     */
    val stateFlow: Flow<State> get() = mutableState

    fun <T> Flow<T>.updateState(block: State.(data: T) -> State) {
        // Each call starts a collection that runs until viewModelScope is cancelled; every
        // emission is applied as one reducer.
        bindToSubscription().also { f -> f.collectIn(viewModelScope) { reduceState { block(it) } } }
    }
}

/**
 * Reads the value under "args", the key createArgs writes; null when absent.
 */
fun <T : Parcelable> SavedStateHandle.args(): T? = get<T>("args")

/**
 * Throws NullPointerException when no args were stored.
 */
fun <T : Parcelable> SavedStateHandle.requireArgs(): T = args<T>()!!

fun createArgs(args: Parcelable): Bundle = bundleOf("args" to args)

private fun atLeast(flow: Flow<Lifecycle.State>, state: Lifecycle.State) =
    flow.map { it >= state }
        .distinctUntilChanged()

/**
 * addObserver replays events up to the current state, so the first emission is the lifecycle's
 * current state.
 */
private fun Lifecycle.toLifecycleFlow(): Flow<Lifecycle.State> = callbackFlow {
    val observer = LifecycleEventObserver { _, event ->
        offerCatching(event.targetState)
    }
    addObserver(observer)
    awaitClose { removeObserver(observer) }
}.distinctUntilChanged()

/**
 * Leaving RESUMED cancels collection of this flow; returning collects it again from the start.
 */
fun <T> Flow<T>.whenResumed(lifecycle: Lifecycle): Flow<T> =
    atLeast(lifecycle.toLifecycleFlow(), Lifecycle.State.RESUMED)
        .flatMapLatest { isResumed ->
            if (isResumed) this else emptyFlow()
        }

fun <T> Flow<T>.whenResumed(owner: LifecycleOwner): Flow<T> = whenResumed(owner.lifecycle)

fun <T> Flow<T>.collectWhenResumed(owner: LifecycleOwner, block: suspend (T) -> Unit) {
    whenResumed(owner.lifecycle).collectIn(owner.lifecycleScope, block)
}

fun <T, S> Flow<T>.select(prop: KProperty1<T, S>): Flow<S> = map { prop.get(it) }

/**
 * Skips the first selected value, so only later emissions pass; they are not deduplicated.
 */
fun <T, S> Flow<T>.selectChanges(prop: KProperty1<T, S>): Flow<S> = select(prop).drop(1)

// Emits from this flow only while [other] has at least one subscriber.
fun <T, S> Flow<T>.bindToSubscription(other: MutableSharedFlow<S>): Flow<T> =
    other.subscriptionCount
        .map { it > 0 }
        .distinctUntilChanged()
        .flatMapLatest { isSubscribed ->
            if (isSubscribed) this else emptyFlow()
        }
        .distinctUntilChanged()

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.distinctUntilPropsChanged(vararg props: KProperty1<T, *>): Flow<T> {
    require(props.isNotEmpty()) { "At least one property is required" }
    // Only the listed properties decide whether an item passes, compared by equality of their
    // values.
    return distinctUntilChangedBy { state ->
        props.map { it.get(state) }
    }
}
