/*
 * Turns typed text into a message event and stores it in the event repository with an upload
 * status. Blank text is dropped and the rest is trimmed. The current customer becomes the author.
 * A requested upload is held back as WAITING_CHAT_CREATION while no chat id is stored yet.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatIdGenerator
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

/**
 * Adds a "message" event to the chat event repository, ready to be uploaded.
 */
internal class SendChatMessageUseCase(
    private val chatIdGenerator: ChatIdGenerator,
    private val chatDatastore: ChatDatastore,
    private val chatEventRepository: ChatEventRepository,
    private val chatRepository: ChatRepository,
    private val chatErrorHandler: ChatErrorHandler
) {

    suspend operator fun invoke(
        message: String,
        status: ChatEventStatus = ChatEventStatus.TO_UPLOAD
    ) {
        // Whitespace-only text counts as blank, so no event is built or stored; the call only logs
        // and returns.
        if (message.isBlank()) {
            timber.log.Timber.w("Message is empty. Chat event not sent!")
            return
        }

        val chatId = chatIdGenerator.generateId()
        // Example: with no stored chat id and the default TO_UPLOAD, the event is saved as
        // WAITING_CHAT_CREATION. Any other requested status is kept as given, even before a chat
        // exists.
        val statusFinalValue = if (needsChatCreation(status)) {
            ChatEventStatus.WAITING_CHAT_CREATION
        } else {
            status
        }
        val user = chatRepository.getCustomerAsUserApi()
        val eventToSend = ChatEventApi(
            id = chatId,
            type = ChatEventType.message,
            body = message.trim(),
            author = user
        )
        // A failure while storing is passed to the error handler instead of reaching the caller.
        try {
            chatEventRepository.addNewEvent(eventToSend, statusFinalValue)
        } catch (throwable: Throwable) {
            chatErrorHandler.handleChatMissingOrIgnore(throwable)
        }

    }

    // Events meant for upload have to wait while no chat exists yet
    private fun needsChatCreation(requestedEventStatus: ChatEventStatus): Boolean {
        val chatAlreadyExists = chatDatastore.chatId.isNotEmpty()
        return !chatAlreadyExists && requestedEventStatus == ChatEventStatus.TO_UPLOAD
    }
}
