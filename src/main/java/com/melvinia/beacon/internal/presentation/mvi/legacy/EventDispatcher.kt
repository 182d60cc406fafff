package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.annotation.UiThread
import e.b.a.b.e_2

internal interface EventDispatcher {
    val events: e_2<ViewEvent>

    @UiThread
    fun dispatchEvent(viewEvent: ViewEvent)

    /**
     * Lets implementers write event.postEvent(). It still requires the UI thread.
     */
    fun ViewEvent.postEvent() = dispatchEvent(this)
}
