package com.melvinia.beacon.internal.data.remote

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.data.remote.chat.TimelineEventApi
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.squareup.moshi.Json

// Request and response bodies of the beacon's REST API (ApiService).

/** A list endpoint's paging: the page returned (from 1) and whether more follow. */
internal data class PagingApi(
    @Json(name = "page") val page: Int = 1,
    @Json(name = "hasMore") val hasMore: Boolean = false
)

/** GET v1/docs/search: one page of matching articles. */
internal data class ArticleSearchApi(
    @Json(name = "items") val items: List<ArticleApi.ArticleDocPreview> = emptyList(),
    @Json(name = "paging") val paging: PagingApi = PagingApi()
)

/** GET v1/beacons/{beaconId}/suggestions: the articles the beacon suggests. */
internal data class ArticleSuggestionsApi(
    @Json(name = "items") val items: List<ArticleApi.ArticleDocPreview> = emptyList()
)

/** GET v1/conversations: one page of the customer's conversations. */
internal data class ConversationsApi(
    @Json(name = "items") val items: List<ConversationPreviewApi> = emptyList(),
    @Json(name = "paging") val paging: PagingApi = PagingApi()
)

/** GET v1/conversations/count. */
internal data class ConversationsCountApi(@Json(name = "count") val count: Int = 0)

/** POST v1/conversations: a message sent through the contact form. */
internal data class CreateConversationBodyApi(
    @Json(name = "email") val email: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "subject") val subject: String,
    @Json(name = "text") val text: String,
    @Json(name = "customFields") val customFields: List<CustomFieldValue> = emptyList(),
    @Json(name = "attachments") val attachments: List<String> = emptyList(),
    @Json(name = "timeline") val timeline: List<TimelineEventApi> = emptyList()
)

/** The conversation POST v1/conversations created. */
internal data class ConversationCreatedApi(@Json(name = "id") val id: String)

/** POST v1/conversations/{conversationId}/threads: a reply to a conversation. */
internal data class ReplyBodyApi(
    @Json(name = "text") val text: String,
    @Json(name = "attachments") val attachments: List<String> = emptyList()
)

/** POST v1/attachments: the uploaded file's id, sent in a message's or reply's attachments. */
internal data class AttachmentUploadedApi(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String? = null
)

/** POST v1/customers/identify: whether the server already knew the customer. */
internal data class CustomerStatusApi(@Json(name = "exists") val exists: Boolean = false) {
    fun customerExists(): Boolean = exists
}

/** POST v1/chats/token and v1/chats/token/anonymous. */
internal data class ChatTokenBodyApi(@Json(name = "name") val name: String)

internal data class ChatTokenApi(@Json(name = "token") val token: String)

/** POST v1/devices and v1/conversations/{conversationId}/subscription: the device's push token. */
internal data class PushTokenBodyApi(
    @Json(name = "token") val token: String,
    @Json(name = "platform") val platform: String = "android"
)
