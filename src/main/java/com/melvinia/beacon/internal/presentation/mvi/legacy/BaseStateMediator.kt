package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import shared.core.android.lifecycle.ValueHolder

/**
 * What a view observes: the states and one-shot events of its reducer, and where it sends its actions.
 */
internal abstract class BaseStateMediator {
    abstract val viewStates: LiveData<ReplyResult>
    abstract val events: LiveData<ValueHolder<ViewEvent>>

    abstract fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    abstract fun dispatchAction(action: BeaconAction)
}
