/*
 * Lets a type send view events into its EventQueue, with postEvent as a receiver-style shorthand
 * for dispatchEvent.
 */
package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.annotation.UiThread
import shared.core.android.lifecycle.EventQueue

internal interface EventDispatcher {
    val events: EventQueue<ViewEvent>

    @UiThread
    fun dispatchEvent(viewEvent: ViewEvent)

    fun ViewEvent.postEvent() = dispatchEvent(this)
}
