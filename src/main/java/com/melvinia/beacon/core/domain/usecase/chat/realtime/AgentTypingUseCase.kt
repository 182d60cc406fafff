/*
 * Keeps the agent's typing indicator in step with the realtime typing flag by saving or deleting
 * one local-only event under a fixed id. setTyping first reads whether that event is stored, then
 * acts only on a change: a hidden indicator that turns on is saved, a shown one that turns off is
 * deleted, and any other call does nothing.
 */
package com.melvinia.beacon.core.domain.usecase.chat.realtime

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatMapper
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

/**
 * Shows or hides the agent's typing indicator: a local-only typing event, authored by the assigned
 * agent, under the fixed id that MessageAddedUseCase replaces with the agent's next message.
 */
internal class AgentTypingUseCase(
    private val chatEventRepository: ChatEventRepository,
    private val chatRepository: ChatRepository,
    private val mapper: ChatMapper
) {

    suspend fun setTyping(isTyping: Boolean) {
        // Checking the stored row first makes repeated signals harmless: a second true does not
        // save again, and a second false does not delete.
        val isShown = chatEventRepository.isSavedLocally(AGENT_IS_TYPING_EVENT_ID)
        if (isTyping && !isShown) {
            // When no agent is assigned, the system author signs the indicator.
            val author = chatRepository.getAssignedAgent()?.let { mapper.toUserApi(it, true) }
                ?: DefaultUsers.SYSTEM_AUTHOR_API
            chatEventRepository.saveEvent(
                eventApi = ChatEventApi(
                    id = AGENT_IS_TYPING_EVENT_ID,
                    type = ChatEventType.isTypingMessage,
                    body = "",
                    author = author
                ),
                eventStatus = ChatEventStatus.LOCAL_ONLY
            )
        } else if (!isTyping && isShown) {
            chatEventRepository.deleteEvent(AGENT_IS_TYPING_EVENT_ID)
        }
    }

    companion object {
        const val AGENT_IS_TYPING_EVENT_ID = "AGENT_IS_TYPING_EVENT_ID"
    }
}
