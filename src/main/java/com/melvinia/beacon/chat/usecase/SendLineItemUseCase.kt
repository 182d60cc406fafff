/*
 * Records a line item text as a chat event authored by the system user and saves it directly with
 * RECEIVED status.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatIdGenerator
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

internal class SendLineItemUseCase(
    private val chatIdGenerator: ChatIdGenerator,
    private val chatEventRepository: ChatEventRepository
) {
    /**
     * Each call builds a new event with a freshly generated id, and there is no try block, so
     * failures in id generation or saving reach the caller.
     */
    suspend operator fun invoke(text: String) {
        val event = ChatEventApi(
            id = chatIdGenerator.generateId(),
            type = ChatEventType.lineItem,
            body = text,
            author = DefaultUsers.SYSTEM_AUTHOR_API
        )
        chatEventRepository.saveEvent(event, ChatEventStatus.RECEIVED)
    }
}
