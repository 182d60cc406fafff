package com.melvinia.beacon.internal.presentation.ui.chat.model

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

/** One row of the chat list; id is unique within the list. */
internal sealed interface ChatItem {
    val id: String
    val eventStatus: ChatEventStatus
}
