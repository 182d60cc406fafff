package com.melvinia.beacon.internal.presentation.mvi.legacy

import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import shared.core.android.lifecycle.EventQueue

internal abstract class BaseBeaconViewStateReducer : ViewStateReducer, DefaultLifecycleObserver {
    override val viewState = MutableLiveData<ReplyResult>()
    override val events = EventQueue<ViewEvent>()
    override val initialState: ReplyResult
        get() = ReplyResult.Initial

    /**
     * Falls back to initialState until a value has been set.
     */
    open val currentState: ReplyResult
        get() = viewState.value ?: initialState

    override fun dispatchEvent(viewEvent: ViewEvent) {
        events.post(viewEvent)
    }

    open fun publishEvent(viewEvent: ViewEvent) {
        events.postAsync(viewEvent)
    }

    /**
     * Applied synchronously, so this must be called on the UI thread.
     */
    override fun setState(viewState: ReplyResult) {
        this.viewState.value = viewState
    }

    /**
     * Safe from any thread, but applied later. Only the last of several quick posts may be seen.
     */
    open fun postStateAsync(viewState: ReplyResult) {
        this.viewState.postValue(viewState)
    }

    override fun reduceAction(action: BeaconAction, currentState: ReplyResult) = reduce(action, currentState)

    /** Handles [action]; by default hands it to [handleAction]. */
    open fun reduce(action: BeaconAction, previousState: ReplyResult) = handleAction(action, previousState)

    /** Handles [action]; by default ignores it. */
    open fun handleAction(action: BeaconAction, previousState: ReplyResult) {}

    /** Publishes [state] from any thread: at once on the main thread, else posted to it. */
    fun dispatch(state: ReplyResult) {
        if (Looper.myLooper() == Looper.getMainLooper()) setState(state) else postStateAsync(state)
    }

    @JvmName("postStateNow") // ViewStateReducer.postState() (an extension) has the same JVM signature
    fun postState(state: ReplyResult) = dispatch(state)
    fun postResult(state: ReplyResult) = dispatch(state)
    fun reply(state: ReplyResult) = dispatch(state)
    fun render(state: ReplyResult) = dispatch(state)

    /** Sends [event] to the view from any thread. */
    fun emit(event: ViewEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) dispatchEvent(event) else publishEvent(event)
    }

    fun dispatchAction(event: ViewEvent) = emit(event)
}
