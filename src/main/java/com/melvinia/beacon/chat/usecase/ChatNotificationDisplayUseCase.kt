/*
 * Shows a chat notification for the chat id held in the chat datastore, and does nothing when that
 * id is blank.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.core.notifications.push.chat.ChatNotificationDisplayer

internal class ChatNotificationDisplayUseCase(
    private val chatDatastore: ChatDatastore,
    private val chatNotificationDisplayer: ChatNotificationDisplayer
) {

    fun displayPendingNotification() {
        // Empty or whitespace-only ids never reach the displayer.
        chatDatastore
            .chatId
            .takeIf { it.isNotBlank() }
            ?.let(chatNotificationDisplayer::show)
    }
}
