/*
 * Holds view state as LiveData, turns actions into state through reduceAction, and observes a
 * lifecycle. postState is a shorthand that calls setState on the receiver.
 */
package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

internal interface ViewStateReducer : EventDispatcher, LifecycleObserver {
    val viewState: LiveData<ReplyResult>

    fun reduceAction(action: BeaconAction, currentState: ReplyResult)

    val initialState: ReplyResult

    @UiThread
    fun setState(viewState: ReplyResult)

    fun ReplyResult.postState() = setState(this)
}
