package com.melvinia.beacon.internal.presentation.ui.chat.model

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

/** A text row (message, line item or typing indicator). */
internal data class MessageEvent(
    override val id: String,
    val type: ChatEventType,
    override val eventStatus: ChatEventStatus,
    val body: String,
    val dateTime: String,
    val hasSameAuthorAsPreviousEvent: Boolean,
    val hasSameAuthorAsNextEvent: Boolean,
    val previousIsLineItem: Boolean,
    val authorUi: ChatAgent,
    val typingTimestampUpdate: Boolean
) : ChatItem
