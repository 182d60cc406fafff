package com.melvinia.beacon.core.domain.chat.usecase.push

import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.core.notifications.push.chat.ChatNotificationDisplayer
import com.melvinia.beacon.sdk.notification.push.PushMessage

/**
 * The current chat ended: the notification says so. The chat itself learns it from the server when
 * it is opened again.
 */
class ChatEndedPushUseCase internal constructor(
    private val chatDatastore: ChatDatastore,
    private val chatNotificationDisplayer: ChatNotificationDisplayer
) {

    internal fun execute(message: PushMessage.ChatEndedMessage) {
        if (chatDatastore.isCurrentChat(message.chatId)) {
            chatNotificationDisplayer.showChatEnded(message)
        }
    }
}
