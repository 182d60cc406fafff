package com.melvinia.beacon.internal.data.remote.chat

import android.net.Uri
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.squareup.moshi.Json

/** A chat as the chat API returns it, with the realtime channels it is published on. */
internal data class ChatEnvelopeApi(
    val id: String,
    val token: String? = null,
    val status: String? = null,
    val pusherPresence: String? = null,
    val pusherPrivate: String? = null,
    val agent: UserApi? = null,
    val customer: UserApi,
    val createdAt: String,
    val updatedAt: String? = null,
    /** The chat's realtime channels: the private one first, then the presence one. */
    val pusher: List<String> = emptyList()
)

/** One event (message, line item, typing) of a chat. */
internal data class ChatEventApi(
    val id: String,
    val type: ChatEventType,
    val body: String? = null,
    val createdAt: String? = null,
    val author: UserApi? = null,
    val attachments: List<ChatAttachmentApi> = emptyList(),
    val unfurledMedia: List<UnfurledMediaApi>? = null
) {
    val isTypingEvent: Boolean
        get() = type == ChatEventType.isTypingMessage

    fun isAgentEvent(): Boolean = author?.type == AuthorType.agent
}

/** A link preview the API found in a message. */
internal data class UnfurledMediaApi(
    val url: String,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val thumbnailUrl: String? = null,
    val mime: String? = null,
    val html: String? = null
)

/** A person in a chat: the customer or an agent. */
internal data class UserApi(
    val id: String?,
    val type: AuthorType,
    val displayName: String? = null,
    val initials: String? = null,
    val photo: String? = null
)

/** A file sent in a chat; localUri is the device copy of a file not uploaded yet. */
internal data class ChatAttachmentApi(
    val id: String,
    val name: String,
    val url: String = "",
    val size: Long = 0L,
    val mime: String = "",
    val thumbnailUrl: ThumbnailUrl = ThumbnailUrl(),
    @Transient val localUri: Uri? = null,
    @Transient val attachmentStatus: ChatAttachmentStatus = ChatAttachmentStatus.UPLOADED
)

internal data class ThumbnailUrl(val large: String = "")

/** The realtime auth endpoint's answer for one channel: an HTTP-like status and the auth data. */
internal data class RealtimeChannelApi(val status: Int, val data: RealtimeChannelDataApi)

/** A channel's auth signature and, for presence channels, the member data, as the realtime client wants them. */
internal data class RealtimeChannelDataApi(
    val auth: String,
    @Json(name = "channel_data") val channelData: String? = null
)

/** A page of chat events. */
internal data class ChatEventsPageApi(
    val results: List<ChatEventApi>,
    val pagination: PaginationApi
)

internal data class PaginationApi(
    val page: Int,
    val hasMore: Boolean
)

/** Message event counts by chat id. */
internal data class ChatEventCountApi(val results: Map<String, Long>)

/** The agents available for chat. */
internal data class AgentsApi(val agents: List<BeaconAgent>)

internal data class AddMessageRequestBodyApi(
    val text: String,
    val payload: String?,
    val attachments: List<ChatAttachmentApi>
)

internal data class StartChatRequestBodyApi(
    val text: String,
    val timeline: List<TimelineEventApi>,
    val attachments: List<ChatAttachmentApi>,
    val payload: String,
    val raw: Map<String, String>
)

/** One step of the customer's way through the beacon before the chat, as the API takes it. */
internal data class TimelineEventApi(
    val type: String,
    val title: String? = null,
    val url: String? = null,
    val query: String? = null,
    @Json(name = "timestamp") val timestamp: String
)

/** The error body the API sends on failure; status 0 means no status was read. */
internal data class ErrorApi(
    val status: Int,
    val message: String?
) {
    fun isValid(): Boolean = status != 0 && message != null
}
