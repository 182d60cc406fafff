/*
 * Pulls every chat event from the event repository, keeps only message events not written by the
 * current customer, and stores each kept one with RECEIVED status. A ChatApiThrowable is rethrown
 * to the caller, while any other failure goes to the error handler and is not rethrown.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

internal class RefreshEventsUseCase(
    private val chatRepository: ChatRepository,
    private val eventRepository: ChatEventRepository,
    private val chatErrorHandler: ChatErrorHandler
) {

    /**
     * Only message events can return true: a null author id, or one that differs from userId as
     * text, counts as another author, so userId 42 against "42" gives false, and against "7" or
     * null gives true.
     */
    private fun ChatEventApi.isFromOtherAuthor(userId: Long): Boolean {
        return if (type == ChatEventType.message) {
            val authorId = author?.id
            authorId == null || authorId != userId.toString()
        } else {
            false
        }
    }

    suspend operator fun invoke() {
        try {
            val events = eventRepository.fetchAllChatEvents()
            val author = chatRepository.getCustomer()

            events
                .filter { it.isFromOtherAuthor(author.id) }
                .forEach {
                    eventRepository.addNewEvent(it, ChatEventStatus.RECEIVED)
                }
        } catch (throwable: Throwable) {
            when (throwable) {
                is ChatApiThrowable -> throw throwable
                else -> chatErrorHandler.handleError(throwable)
            }
        }
    }
}
