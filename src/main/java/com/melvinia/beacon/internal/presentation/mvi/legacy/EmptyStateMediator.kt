/*
 * A mediator that does nothing: its state and event LiveData start empty and are never fed, and
 * binding a lifecycle or dispatching an action is ignored.
 */
package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import shared.core.android.lifecycle.ValueHolder

internal class EmptyStateMediator : BaseStateMediator() {
    override val viewStates = MediatorLiveData<ReplyResult>()
    override val events = MediatorLiveData<ValueHolder<ViewEvent>>()

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
    }

    override fun dispatchAction(action: BeaconAction) {
    }
}
