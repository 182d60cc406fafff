/*
 * Turns chat operations into ChatApiService calls. Every request except the available-agents
 * lookup sends a bearer header built from the chat token in chatDatastore; that lookup sends the
 * site and product ids from BeaconDataStore instead. Most methods also read the chat id from
 * chatDatastore, so that store must hold the current chat's id and token before they run, while
 * addAttachment, addMessage and getChat take the id as an argument. Each response goes through
 * getOrThrow before its value is returned or read further. Event history is collected by following
 * the server's pagination into one list.
 */
package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.internal.presentation.common.AttachmentHelper
import java.io.FileNotFoundException
import okhttp3.MultipartBody

@Suppress("unused")
internal class RemoteChatApiClient(
    private val datastore: BeaconDataStore,
    private val chatApiService: ChatApiService,
    private val chatDatastore: ChatDatastore,
    private val attachmentHelper: AttachmentHelper
) : ChatApiClient {

    /**
     * The token is read again on every call, so a token changed in chatDatastore is used by the
     * next request without rebuilding this client.
     */
    private fun createChatAuthHeader() =
        "Bearer ${chatDatastore.chatToken}"

    /**
     * Builds a multipart form for realtime channel authorization; the channel goes under the
     * indexed key channel_name[0], so one channel is sent per request.
     */
    private fun createRealtimeAuthRequestBody(
        socketId: String,
        channelName: String
    ): MultipartBody {
        return MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("socket_id", socketId)
            addFormDataPart("channel_name[0]", channelName)
        }.build()
    }

    override suspend fun addAttachment(
        chatId: String,
        attachment: ChatAttachmentApi
    ): ChatEventApi {
        // A missing localUri throws FileNotFoundException before any request is made, so an
        // attachment without a local file is never uploaded.
        val attachmentPart =
            attachment.localUri?.let {
                attachmentHelper.createAttachmentPart(
                    it, attachment.name
                )
            } ?: throw FileNotFoundException()

        return chatApiService
            .addAttachments(
                authHeader = createChatAuthHeader(),
                chatId = chatId,
                attachment = attachmentPart
            ).getOrThrow()
    }

    override suspend fun addMessage(
        chatId: String,
        text: String,
        payload: String,
        attachments: List<ChatAttachmentApi>
    ): ChatEnvelopeApi {
        // The payload is passed twice: as its own argument to addMessage and again inside the
        // request body.
        return chatApiService
            .addMessage(
                createChatAuthHeader(),
                chatId,
                payload,
                AddMessageRequestBodyApi(
                    text = text,
                    payload = payload,
                    attachments = attachments
                )
            )
            .getOrThrow()
    }

    override suspend fun endChat(): ChatEnvelopeApi {
        return chatApiService
            .endChat(
                authHeader = createChatAuthHeader(),
                chatId = chatDatastore.chatId
            )
            .getOrThrow()
    }

    /**
     * Each call fetches one page, appends its results to allEvents and recurses while hasMore is
     * true. If pages 1, 2 and 3 report hasMore as true, true and false, three requests are made
     * and one list holds all their results in page order. The list passed in is mutated and is the
     * object returned.
     */
    internal suspend fun getChatEventsWithPagination(
        page: Int,
        allEvents: MutableList<ChatEventApi>
    ): List<ChatEventApi> {
        val response =
            chatApiService
                .getChatEvents(
                    authHeader = createChatAuthHeader(),
                    chatId = chatDatastore.chatId,
                    page = page
                )
                .getOrThrow()

        allEvents.addAll(response.results)

        return when (response.pagination.hasMore) {
            true -> {
                // The next page number comes from the page the server reports, not from the page
                // argument.
                getChatEventsWithPagination(
                    page = response.pagination.page + 1,
                    allEvents = allEvents
                )
            }
            false -> allEvents
        }
    }

    override suspend fun getAllChatEvents(): List<ChatEventApi> {
        // Starts at FIRST_PAGE with a new empty list, so each call returns its own accumulated
        // list.
        return getChatEventsWithPagination(
            page = FIRST_PAGE,
            allEvents = mutableListOf()
        )
    }

    override suspend fun getAvailableAgents(): List<BeaconAgent> {
        return chatApiService
            .availableAgents(
                siteId = datastore.getSiteId(),
                productId = datastore.getProductId()
            )
            .getOrThrow()
            .agents
    }

    override suspend fun getChat(chatId: String): ChatEnvelopeApi {
        return chatApiService
            .getChat(
                authHeader = createChatAuthHeader(),
                chatId = chatId
            )
            .getOrThrow()
    }

    override suspend fun getChatEvent(eventId: String): ChatEventApi {
        return chatApiService
            .getChatEvent(
                authHeader = createChatAuthHeader(),
                chatId = chatDatastore.chatId,
                eventId = eventId
            )
            .getOrThrow()
    }

    override suspend fun getMessageEventCount(): Long {
        return chatApiService
            .getCount(
                authHeader = createChatAuthHeader(),
                chatId = chatDatastore.chatId
            )
            .getOrThrow()
            .results[chatDatastore.chatId] ?: 0L
    }

    /**
     * Not a suspend function: execute runs the request synchronously on the calling thread.
     */
    override fun pusherAuth(
        socketId: String,
        channelName: String
    ): Map<String, RealtimeChannelApi> {
        return chatApiService
            .pusherAuth(
                authHeader = createChatAuthHeader(),
                body = createRealtimeAuthRequestBody(
                    socketId = socketId,
                    channelName = channelName
                )
            )
            .execute()
            .getOrThrow()
    }

    override suspend fun rateChat(
        rating: Int,
        comment: String?
    ) {
        chatApiService
            .rateChat(
                authHeader = createChatAuthHeader(),
                chatId = chatDatastore.chatId,
                body = ChatRatingRequestBodyApi(
                    comments = comment ?: "",
                    code = rating
                )
            )
            .getOrThrow()
    }

    override suspend fun sendBeaconClosedEvent(): UserApi {
        return chatApiService
            .sendBeaconClosedEvent(
                authHeader = createChatAuthHeader(),
                chatId = chatDatastore.chatId
            )
            .getOrThrow()
    }

    override suspend fun startChat(
        beaconId: String,
        text: String,
        timeline: List<TimelineEvent>,
        metadata: String,
        rawMetadata: Map<String, String>
    ): ChatEnvelopeApi {
        // The domain timeline is converted to its API form. A new chat always starts with no
        // attachments, the metadata string is sent as payload and rawMetadata as raw.
        val timelineApi = TimelineEvent.convertTimelineEventListForApi(timeline)

        val startChatRequestBody = StartChatRequestBodyApi(
            text = text,
            timeline = timelineApi,
            attachments = emptyList(),
            payload = metadata,
            raw = rawMetadata
        )

        return chatApiService
            .startChat(
                authHeader = createChatAuthHeader(),
                beaconId = beaconId,
                startChatRequestBody = startChatRequestBody
            )
            .getOrThrow()
    }

    companion object {
        /**
         * Page numbering starts at 1.
         */
        private const val FIRST_PAGE = 1
    }
}
