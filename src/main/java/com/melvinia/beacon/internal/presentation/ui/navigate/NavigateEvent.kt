package com.melvinia.beacon.internal.presentation.ui.navigate

import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.internal.presentation.mvi.legacy.ViewEvent

/** The screen the beacon opens on. */
internal sealed class NavigateEvent : ViewEvent {
    object Chat : NavigateEvent()
    object ContactForm : NavigateEvent()
    object PreviousMessages : NavigateEvent()
    data class GoToArticle(val id: String) : NavigateEvent()
}

/** The navigation's outcome when no screen opens. */
internal sealed class NavigateState : ReplyResult {
    /** The feature asked for is off: the beacon does not open. */
    object Hidden : NavigateState()
}
