package com.melvinia.beacon.internal.presentation.ui.chat

import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatItem
import com.melvinia.beacon.internal.presentation.ui.chat.rating.RatingState

/** What the chat screen shows. */
internal data class ChatViewState(
    val endStep: ChatViewStateUpdate = ChatViewStateUpdate.INITIAL,
    val chatItems: List<ChatItem> = emptyList(),
    /** The agents shown while no agent has taken the chat. */
    val chatAgents: List<BeaconAgent> = emptyList(),
    /** The agent who took the chat. */
    val agent: ChatAgent? = null,
    val chatStatus: ChatStatus? = null,
    val isSendingMessages: Boolean = false,
    val isAwaitingEmail: Boolean = false,
    /** The attachment button shows. */
    val shouldShowFooter: Boolean = false,
    val rating: RatingState? = null,
    val ratingVisible: Boolean = false
) {
    /** Nothing happened yet. */
    val isInitial: Boolean get() = endStep == ChatViewStateUpdate.INITIAL

    /** An agent has the chat. */
    val isConnected: Boolean get() = agent != null && !isEnded

    val isEnded: Boolean get() = endStep == ChatViewStateUpdate.ENDED

    /** How the chat stands once it has ended (or failed). */
    sealed class ChatStatus {
        /** Ended by an agent or the customer: the transcript and the rating may be offered. */
        data class RatingChatStatus(val emailTranscriptEnabled: Boolean, val ratingEnabled: Boolean) : ChatStatus()
        /** No agent took the chat in time. */
        object Stale : ChatStatus()
        /** The customer left before an agent came. */
        object UserEndedUnassigned : ChatStatus()
        /** Ended before it started on the server ([dueToError] when an error ended it). */
        data class Ended(val dueToError: Boolean) : ChatStatus()
        data class Failure(val throwable: Throwable) : ChatStatus()
    }

    companion object {
        fun initialState(): ChatViewState = ChatViewState()
    }
}
