/*
 * Bridges a ViewStateReducer to observers. It starts viewStates at the reducer's initial state,
 * forwards each reducer state and event into its own MediatorLiveData, and passes actions to the
 * reducer together with the latest state. As with any MediatorLiveData, the sources feed it only
 * while it has active observers.
 */
package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import shared.core.android.lifecycle.ValueHolder

internal class StateMediator(
    private val reducer: ViewStateReducer
) : BaseStateMediator() {
    override val viewStates = MediatorLiveData<ReplyResult>()
    override val events = MediatorLiveData<ValueHolder<ViewEvent>>()

    init {
        viewStates.value = reducer.initialState

        viewStates.addSource(
            reducer.viewState,
            Observer { state ->
                // SDK initialisation errors are rethrown instead of being published as state
                if (state is ReplyResult.ErrorState && state.isSdkInitError) {
                    throw state.error
                }

                viewStates.value = state
            }
        )

        events.addSource(
            reducer.events.events,
            Observer { value ->
                events.value = value
            }
        )
    }

    @CallSuper
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(reducer)
    }

    override fun dispatchAction(action: BeaconAction) {
        // viewStates gets the initial state in init and afterwards only reducer states, so the
        // non-null assertion relies on the reducer never publishing null.
        reducer.reduceAction(action, viewStates.value!!)
    }
}
