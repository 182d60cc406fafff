/*
 * Turns a picked file into a pending chat message: the file's metadata becomes an attachment, the
 * attachment is wrapped in a message event authored by the customer, and the event is stored with
 * TO_UPLOAD status. Store failures go to the error handler instead of the caller, while failures
 * while building the attachment or event still propagate.
 */
package com.melvinia.beacon.chat.usecase

import android.net.Uri
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatIdGenerator
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.ThumbnailUrl
import androidx.documentfile.provider.DocumentFile as a

internal class SendAttachmentUseCase(
    private val chatIdGenerator: ChatIdGenerator,
    private val chatEventRepository: ChatEventRepository,
    private val chatRepository: ChatRepository,
    private val chatErrorHandler: ChatErrorHandler
) {
    /**
     * A missing name or type becomes empty through orEmpty, the size comes from the file's length,
     * and the uri is kept as localUri on the attachment.
     */
    private fun buildAttachmentApi(uri: Uri, file: a): ChatAttachmentApi {
        return ChatAttachmentApi(
            id = chatIdGenerator.generateId(),
            name = file.name.orEmpty(),
            url = "",
            size = file.length(),
            mime = file.type.orEmpty(),
            thumbnailUrl = ThumbnailUrl(),
            localUri = uri
        )
    }

    suspend operator fun invoke(uri: Uri, file: a) {
        val attachment = buildAttachmentApi(uri, file)
        val event = createEventWith(attachment)
        addNewAttachmentEvent(event)
    }

    /**
     * Generates its own id, so each send draws two ids from the generator: one for the attachment
     * and one for the event.
     */
    private suspend fun createEventWith(attachment: ChatAttachmentApi): ChatEventApi =
        ChatEventApi(
            id = chatIdGenerator.generateId(),
            type = ChatEventType.message,
            body = "",
            author = chatRepository.getCustomerAsUserApi(),
            attachments = listOf(attachment)
        )

    private suspend fun addNewAttachmentEvent(event: ChatEventApi) {
        try {
            chatEventRepository.addNewEvent(
                eventApi = event,
                // The event is stored first and uploaded later
                eventStatus = ChatEventStatus.TO_UPLOAD
            )
        } catch (throwable: Throwable) {
            // Errors are handed to handleChatMissingOrIgnore and not rethrown, so invoke returns
            // normally even when storing fails.
            chatErrorHandler.handleChatMissingOrIgnore(throwable)
        }
    }
}
