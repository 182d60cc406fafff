package com.melvinia.beacon.internal.presentation.ui.chat.rating

import androidx.lifecycle.LifecycleOwner
import com.melvinia.common.mvi.MviView

/** Renders this view's states and events for as long as [lifecycleOwner] lives. */
internal fun <A : Any, S : Any, E : Any> MviView<A, S, E>.bind(lifecycleOwner: LifecycleOwner) =
    MviView.MviViewBinder.bind(this, lifecycleOwner)
