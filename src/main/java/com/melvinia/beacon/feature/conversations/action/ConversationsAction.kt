package com.melvinia.beacon.feature.conversations.action

import com.melvinia.beacon.internal.presentation.mvi.legacy.BeaconAction

/** What the previous-messages screen asks for. */
internal sealed class ConversationsAction : BeaconAction {
    object ShowPreviousMessages : ConversationsAction()
    /** The page after [index]. */
    data class ShowMorePreviousMessages(val index: Int) : ConversationsAction()
}
