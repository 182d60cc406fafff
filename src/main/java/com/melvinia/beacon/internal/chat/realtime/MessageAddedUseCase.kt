/*
 * Turns a realtime new-message notice into a stored event: already-saved ids are skipped, the
 * event is fetched from the chat API, non-agent events are dropped, and the rest is saved as
 * received.
 */
package com.melvinia.beacon.internal.chat.realtime

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

internal class MessageAddedUseCase(
    private val eventRepository: ChatEventRepository,
    private val chatApiClient: ChatApiClient
) {

    suspend operator fun invoke(eventId: String) {
        // Duplicate notices for an id already stored locally end here, before any network call.
        if (!isNewMessage(eventId)) return

        val chatEvent = chatApiClient.getChatEvent(eventId).takeIf { it.isAgentEvent() } ?: return

        // While a typing placeholder is stored, the real message takes its place instead of being
        // added beside it.
        if (isAgentTyping()) {
            eventRepository.updateMessageIsTypingEvent(
                eventApi = chatEvent,
                eventStatus = ChatEventStatus.RECEIVED,
                previousChatEventId = "AGENT_IS_TYPING_EVENT_ID"
            )
        } else {
            // normal case - agent response
            eventRepository.saveEvent(chatEvent, ChatEventStatus.RECEIVED)
        }
    }

    private suspend fun isAgentTyping() = eventRepository.isSavedLocally("AGENT_IS_TYPING_EVENT_ID")

    private suspend fun isNewMessage(eventId: String) =
        !eventRepository.isSavedLocally(eventId)
}
