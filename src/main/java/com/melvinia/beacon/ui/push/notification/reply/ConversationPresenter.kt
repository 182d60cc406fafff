package com.melvinia.beacon.ui.push.notification.reply

import com.melvinia.beacon.sdk.notification.push.display.NotificationDisplayer

/** Updates a conversation notification once a direct reply typed in it has been sent. */
internal class ConversationPresenter(private val notificationDisplayer: NotificationDisplayer) {

    fun onReplySent(notificationId: Int, conversationId: String, message: String) {
        notificationDisplayer.showReplySent(notificationId, conversationId, message)
    }
}
