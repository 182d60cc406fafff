package com.melvinia.beacon.internal.presentation.ui.chat.model

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

/** A link preview row. */
internal data class LinkEvent(
    override val id: String,
    override val eventStatus: ChatEventStatus,
    val authorUi: ChatAgent,
    val url: String,
    val type: String,
    val title: String,
    val description: String,
    val thumbnailUrl: String,
    val mime: String,
    val html: String
) : ChatItem
