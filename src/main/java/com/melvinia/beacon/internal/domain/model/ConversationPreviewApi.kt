package com.melvinia.beacon.internal.domain.model

import com.squareup.moshi.Json

/**
 * One conversation of the customer's previous messages, as GET v1/conversations lists it.
 * threadCount counts the conversation's visible threads (messages and replies).
 */
internal data class ConversationPreviewApi(
    @Json(name = "id") val id: String,
    @Json(name = "number") val number: Int = 0,
    @Json(name = "subject") val subject: String = "",
    @Json(name = "preview") val preview: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "threadCount") val threadCount: Int = 0,
    @Json(name = "hasUnreadReplies") val hasUnreadReplies: Boolean = false,
    @Json(name = "updatedAt") val updatedAt: String? = null
)
