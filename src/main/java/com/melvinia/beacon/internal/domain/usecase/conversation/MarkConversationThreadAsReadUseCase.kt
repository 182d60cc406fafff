/*
 * Marks one conversation thread as read through the repository and returns the outcome as a
 * MarkAsReadResult instead of throwing.
 */
package com.melvinia.beacon.internal.domain.usecase.conversation

import com.melvinia.beacon.internal.domain.repository.ConversationRepository

internal class MarkConversationThreadAsReadUseCase(
    private val repository: ConversationRepository
) {

    suspend fun markThreadAsRead(conversationId: String, threadId: String): MarkAsReadResult {
        return try {
            repository.markThreadAsRead(conversationId, threadId)
            MarkAsReadResult.Success
        } catch (error: Exception) {
            MarkAsReadResult.Error(error)
        }
    }
}
