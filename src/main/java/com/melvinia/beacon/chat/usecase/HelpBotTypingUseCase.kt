/*
 * Keeps one "help bot is typing" chat event in step with a flag. invoke(true) checks for the fixed
 * event id locally and saves a new event with LOCAL_ONLY status only when none is found.
 * invoke(false) deletes the event by that same id. The shared id string links creation, lookup and
 * deletion.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

internal class HelpBotTypingUseCase(private val chatEventRepository: ChatEventRepository) {

    private fun createTypingEvent(): ChatEventApi {
        return ChatEventApi(
            id = "HELP_BOT_IS_TYPING_EVENT_ID",
            type = ChatEventType.isTypingMessage,
            body = "",
            author = DefaultUsers.SYSTEM_AUTHOR_API
        )
    }

    private suspend fun sendTypingEvent() {
        val typingEventApi = createTypingEvent()
        chatEventRepository.saveEvent(
            eventApi = typingEventApi,
            eventStatus = ChatEventStatus.LOCAL_ONLY
        )
    }

    suspend operator fun invoke(isTyping: Boolean) {
        if (!isTyping) {
            // Deletion runs without first checking that the event exists.
            removeTypingEvent()
            return
        }
        val isAlreadyTyping = chatEventRepository.isSavedLocally("HELP_BOT_IS_TYPING_EVENT_ID")
        // Checking first stops a repeated invoke(true) from saving a second copy.
        if (!isAlreadyTyping) {
            sendTypingEvent()
        }
    }

    private suspend fun removeTypingEvent() {
        chatEventRepository.deleteEvent("HELP_BOT_IS_TYPING_EVENT_ID")
    }
}
