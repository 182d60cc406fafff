package com.melvinia.beacon.internal.presentation.mvi.legacy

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
}
