package com.melvinia.beacon.core.domain.chat.usecase.push

import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.core.notifications.push.chat.ChatNotificationDisplayer
import com.melvinia.beacon.sdk.notification.push.PushMessage

/** The customer went inactive in the current chat: they are warned by a notification. */
class InactivityPushUseCase internal constructor(
    private val chatDatastore: ChatDatastore,
    private val chatNotificationDisplayer: ChatNotificationDisplayer
) {

    internal fun execute(message: PushMessage.InactivityMessage) {
        if (chatDatastore.isCurrentChat(message.chatId)) {
            chatNotificationDisplayer.showInactivity(message)
        }
    }
}
