package com.melvinia.beacon.core.domain.chat.usecase.push

import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.core.notifications.push.chat.ChatNotificationDisplayer
import com.melvinia.beacon.sdk.notification.push.PushMessage
import timber.log.Timber

/**
 * An agent replied by push: the reply is stored with the chat (so the chat shows it when opened)
 * and notified. Pushes of a chat other than the current one are dropped.
 */
class ChatAgentReplyPushUseCase internal constructor(
    private val chatDatastore: ChatDatastore,
    private val chatEventRepository: ChatEventRepository,
    private val chatNotificationDisplayer: ChatNotificationDisplayer
) {

    internal suspend fun execute(message: PushMessage.ChatReplyMessage) {
        if (!chatDatastore.isCurrentChat(message.chatId)) {
            Timber.i("Ignoring reply push of chat ${message.chatId}: not the current chat")
            return
        }
        message.eventId?.let { eventId ->
            try {
                if (!chatEventRepository.isSavedLocally(eventId)) chatEventRepository.fetchAndSaveEvent(eventId)
            } catch (e: Exception) {
                // The notification is still shown; the chat loads the event when it syncs.
                Timber.w(e, "Could not fetch event $eventId of a reply push")
            }
        }
        chatNotificationDisplayer.showReply(message)
    }
}
