package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatMapper
import com.melvinia.beacon.app.chat.repository.UserRepository
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.UserDB

internal class UploadEventsPostChatCreationUseCase(
    private val chatEventRepository: ChatEventRepository,
    private val chatUserRepository: UserRepository,
    private val mapper: ChatMapper
) {

    /**
     * Re-sends all WAITING_CHAT_CREATION events on behalf of the user with the given id
     */
    suspend operator fun invoke(userId: Long) {

        val user = chatUserRepository.getUserById(userId)
        updateAndUploadWaitingChatCreationEvents(user)
    }

    /**
     * Updates the author of all WAITING_CHAT_CREATION events to the given user and uploads them
     */
    private suspend fun updateAndUploadWaitingChatCreationEvents(user: UserDB) {
        // With no waiting events nothing is uploaded and a count of 0 is logged.
        val waitingChatCreationEvents = chatEventRepository.getWaitingChatCreationEvents()
        // A failure on one event propagates and leaves later events unprocessed.
        waitingChatCreationEvents.forEach { chatEvent ->
            chatEventRepository.updateAuthor(chatEvent.id, user.id)
            // The upload pairs the event fetched before updateAuthor with the given user.
            chatEventRepository.uploadEvent(
                mapper.toEventApi(ChatEventDao.EventFull(chatEvent, user))
            )
        }
        timber.log.Timber.d("Uploaded ${waitingChatCreationEvents.size} events now that chat has been created")
    }
}
