/*
 * Callbacks for view events and states; each does nothing by default.
 */
package com.melvinia.beacon.internal.presentation.mvi.legacy

internal interface ViewEventListener {
    fun onEvent(event: ViewEvent) {}
    fun onState(state: ReplyResult) {}
}
