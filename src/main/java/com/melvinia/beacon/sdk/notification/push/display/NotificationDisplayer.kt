package com.melvinia.beacon.sdk.notification.push.display

import android.content.Context
import androidx.core.app.NotificationCompat
import com.melvinia.beacon.internal.domain.model.BeaconConversationReplyNotification
import com.melvinia.beacon.model.BeaconScreens
import com.melvinia.beacon.sdk.notification.push.BeaconNotifications

/**
 * Shows the notification of a reply to one of the customer's conversations (contact form
 * messages), one per conversation, with a direct-reply action; it opens the previous messages.
 */
class NotificationDisplayer internal constructor(private val context: Context) {

    internal fun notificationId(conversationId: String): Int = conversationId.hashCode()

    internal fun display(notification: BeaconConversationReplyNotification) {
        val id = notificationId(notification.conversationId)
        val built = builder(id)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .addAction(
                BeaconNotifications.replyAction(
                    context, REPLY, BeaconNotifications.ACTION_REPLY, id,
                    mapOf(BeaconNotifications.EXTRA_CONVERSATION_ID to notification.conversationId)
                )
            )
            .build()
        BeaconNotifications.manager(context).notify(id, built)
    }

    /**
     * Shows the notification [notificationId] again with the customer's sent reply and no reply
     * action, which also ends the reply's progress indicator.
     */
    internal fun showReplySent(notificationId: Int, conversationId: String, message: String) {
        val built = builder(notificationId)
            .setContentTitle(REPLY_SENT)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setTimeoutAfter(REPLY_SENT_TIMEOUT_MS)
            .build()
        BeaconNotifications.manager(context).notify(notificationId, built)
    }

    private fun builder(requestCode: Int): NotificationCompat.Builder =
        BeaconNotifications.builder(context, BeaconScreens.PREVIOUS_MESSAGES, requestCode)

    private companion object {
        const val REPLY = "Reply"
        const val REPLY_SENT = "Reply sent"
        const val REPLY_SENT_TIMEOUT_MS = 5_000L
    }
}
