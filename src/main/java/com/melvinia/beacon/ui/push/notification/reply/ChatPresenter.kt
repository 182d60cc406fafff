package com.melvinia.beacon.ui.push.notification.reply

import com.melvinia.beacon.core.notifications.push.chat.ChatNotificationDisplayer

/** Updates a chat notification once a direct reply typed in it has been sent. */
internal class ChatPresenter(private val chatNotificationDisplayer: ChatNotificationDisplayer) {

    fun onReplySent(notificationId: Int, message: String) {
        chatNotificationDisplayer.showCustomerReply(notificationId, message)
    }
}
