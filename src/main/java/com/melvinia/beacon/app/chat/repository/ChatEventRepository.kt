/*
 * Keeps a local database of chat events, their authors, attachments and link previews in step with
 * the remote chat API. Incoming events go through saveEvent, which stores the author, upserts the
 * mapped event row and then, unless the event is a typing event, its attachments and unfurled
 * media. Outgoing events are saved first and uploaded only when their status is TO_UPLOAD or
 * FAILED. An upload marks the row SENT on success, or FAILED on any throwable and then rethrows.
 * Remote calls take the chat id from the shared datastore.
 */
package com.melvinia.beacon.app.chat.repository

import androidx.lifecycle.LiveData
import com.melvinia.beacon.internal.data.extensions.getDistinct
import com.melvinia.beacon.internal.data.local.db.AttachmentDao
import com.melvinia.beacon.internal.data.local.db.ChatEventDB
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.ChatEventDao.EventFull
import com.melvinia.beacon.internal.data.local.db.UnfurledMediaDao
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.UnfurledMediaApi

internal class ChatEventRepository(
    private val chatApiClient: ChatApiClient,
    private val chatDatastore: ChatDatastore,
    private val eventDao: ChatEventDao,
    private val attachmentDao: AttachmentDao,
    private val unfurledMediaDao: UnfurledMediaDao,
    private val userRepository: UserRepository,
    private val mapper: ChatMapper
) {
    fun observeEventsWithAuthor(): LiveData<List<EventFull>> =
        eventDao.observeChatEventsWithAuthor().getDistinct()

    /**
     * Passes the mapped fields and previousChatEventId to the DAO's typing-event update, then
     * stores attachments; unlike saveEvent, no author and no unfurled media are saved here.
     */
    suspend fun updateMessageIsTypingEvent(
        eventApi: ChatEventApi,
        eventStatus: ChatEventStatus,
        previousChatEventId: String
    ) {
        val eventDb = mapper.toEventDb(
            eventApi,
            eventStatus
        )

        eventDao.updateIsTypingEvent(
            id = eventDb.id,
            body = eventDb.body,
            createdAt = eventDb.createdAt,
            type = eventDb.type,
            status = eventDb.status,
            previousChatEventId = previousChatEventId
        )
        saveAttachmentsIfAnyExist(eventApi)
    }

    /**
     * The event is stored before any upload, so the row already exists when uploadEvent changes
     * its status; with a status such as RECEIVED the event is only stored.
     */
    suspend fun addNewEvent(eventApi: ChatEventApi, eventStatus: ChatEventStatus) {
        saveEvent(eventApi, eventStatus)
        if (shouldUpload(eventStatus)) {
            uploadEvent(eventApi)
        }
    }

    /**
     * A null or empty attachment list is skipped. The event id goes into saveAttachments' chatId
     * parameter, so that id reaches the mapper and updateLastModified.
     */
    suspend fun saveAttachmentsIfAnyExist(chatEventApi: ChatEventApi) {
        chatEventApi.attachments?.takeIf {
            it.isNotEmpty()
        }?.let {
            saveAttachments(it, chatEventApi.id)
        }
    }

    suspend fun updateAuthor(id: String, timestamp: Long): Int {
        return eventDao.updateAuthor(id, timestamp)
    }

    /**
     * The server answers with a new event, so the local attachment and event rows are deleted and
     * the returned event is stored as SENT. Only the first returned attachment receives the local
     * file URI of the uploaded one.
     */
    suspend fun uploadAttachment(eventId: String, attachment: ChatAttachmentApi) {
        val chatEvent = chatApiClient.addAttachment(
            chatDatastore.chatId,
            attachment
        )
        attachmentDao.delete(attachment.id)
        eventDao.deleteEvent(eventId)
        saveEvent(
            chatEvent,
            ChatEventStatus.SENT
        )
        chatEvent.attachments?.first()?.let {
            attachmentDao.updateLocalUri(
                remoteId = it.id,
                localUri = attachment.localUri
            )
        }
    }

    suspend fun deleteEvent(id: String) {
        eventDao.deleteEvent(id)
    }

    /**
     * Each attachment is mapped and inserted one at a time, then updateLastModified runs once for
     * the whole list.
     */
    suspend fun saveAttachments(attachments: List<ChatAttachmentApi>, chatId: String) {
        attachments
            .map { mapper.toAttachmentDb(chatId, it) }
            .forEach { attachmentDao.insertAttachment(it) }

        updateLastModified(chatId)
    }

    suspend fun countSendOrReceivedMessagesNotFromHelpbot(): Int {
        return eventDao.countSendOrReceivedMessagesNotFromHelpbot()
    }

    /**
     * The author is saved before the event row. Typing events return right after the upsert, so
     * they never store attachments or media.
     */
    suspend fun saveEvent(eventApi: ChatEventApi, eventStatus: ChatEventStatus) {
        eventApi.author?.let {
            userRepository.saveUser(it)
        }

        val chatEventDb = mapper.toEventDb(
            eventApi,
            eventStatus
        )
        eventDao.upsert(chatEventDb)

        if (eventApi.isTypingEvent) return

        saveAttachmentsIfAnyExist(eventApi)
        saveUnfurledMediaIfAnyExist(eventApi)
    }

    suspend fun saveUnfurledMediaIfAnyExist(eventApi: ChatEventApi) {
        eventApi.unfurledMedia?.takeIf {
            it.isNotEmpty()
        }?.let {
            timber.log.Timber.d("saving unfurledMedia contains ${it.size}")
            saveUnfurledMedia(it, eventApi.id)
        }
    }

    /**
     * Fetched events are stored as RECEIVED and, going straight to saveEvent, are never uploaded.
     */
    suspend fun fetchAndSaveEvent(id: String) {
        val eventApi = chatApiClient.getChatEvent(id)
        saveEvent(
            eventApi,
            ChatEventStatus.RECEIVED
        )
    }

    suspend fun saveUnfurledMedia(unfurledMedia: List<UnfurledMediaApi>, chatId: String) {
        unfurledMedia
            .map { mapper.toUnfurledMediaDb(chatId, it) }
            .forEach { unfurledMediaDao.upsert(it) }

        updateLastModified(chatId)
    }

    suspend fun deleteAllRows() {
        eventDao.deleteAllRows()
    }

    /**
     * When attachments exist, only the first is uploaded through uploadAttachment and the body is
     * not sent as a message. Otherwise the body is sent, with a null body sent as an empty string
     * and the event id as idempotency key. Any failure on either path sets the row to FAILED
     * before rethrowing.
     */
    suspend fun uploadEvent(eventApi: ChatEventApi) {
        try {
            eventApi.attachments?.takeIf { it.isNotEmpty() }?.let {
                uploadAttachment(eventId = eventApi.id, attachment = it.first())
            } ?: run {
                chatApiClient.addMessage(
                    chatId = chatDatastore.chatId,
                    message = eventApi.body.orEmpty(),
                    idempotencyKey = eventApi.id
                )
                eventDao.updateStatus(eventApi.id, ChatEventStatus.SENT)
            }
        } catch (t: Throwable) {
            eventDao.updateStatus(eventApi.id, ChatEventStatus.FAILED)
            throw t
        }
    }

    /**
     * True when one or more rows carry this id.
     */
    suspend fun isSavedLocally(id: String): Boolean {
        return eventDao.countWithId(id) > 0
    }

    @Throws(ChatApiThrowable::class)
    suspend fun fetchAllChatEvents(): List<ChatEventApi> {
        return chatApiClient.getAllChatEvents()
    }

    suspend fun updateLastModified(id: String) {
        eventDao.updateLastModified(id)
    }

    suspend fun getWaitingChatCreationEvents(): List<ChatEventDB> {
        return eventDao.loadChatEventsByStatus(ChatEventStatus.WAITING_CHAT_CREATION)
    }

    /**
     * Rebuilds the API form from the stored row with its author, then follows the same upload
     * path.
     */
    suspend fun uploadEvent(id: String) {
        val eventApi = mapper.toEventApi(eventDao.getEventWithAuthor(id))
        uploadEvent(eventApi)
    }

    /**
     * Takes only the first SUBJECT row, or null when there is none.
     */
    suspend fun getSubjectEvent(): ChatEventDB? {
        return eventDao.loadChatEventsByStatus(ChatEventStatus.SUBJECT).firstOrNull()
    }

    @Throws(ChatApiThrowable::class)
    suspend fun sendBeaconClosedEvent() {
        chatApiClient.sendBeaconClosedEvent()
    }

    /**
     * Both TO_UPLOAD and FAILED lead to an upload, so adding an event with FAILED status sends it
     * again.
     */
    private fun shouldUpload(eventStatus: ChatEventStatus) =
        eventStatus == ChatEventStatus.TO_UPLOAD || eventStatus == ChatEventStatus.FAILED
}
