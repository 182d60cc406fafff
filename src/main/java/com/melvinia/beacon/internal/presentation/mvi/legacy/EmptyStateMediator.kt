package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import e.b.a.b.c

/**
 * A no-op mediator: it never emits states or events, and it ignores actions and lifecycle binding.
 */
internal class EmptyStateMediator : BaseStateMediator() {
    override val viewStates = MediatorLiveData<ReplyResult>()
    override val events = MediatorLiveData<c<ViewEvent>>()

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
    }

    override fun dispatchAction(action: TutorialEvent) {
    }
}
