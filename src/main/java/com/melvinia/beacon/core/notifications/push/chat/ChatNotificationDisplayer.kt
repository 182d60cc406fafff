package com.melvinia.beacon.core.notifications.push.chat

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.melvinia.beacon.model.BeaconScreens
import com.melvinia.beacon.sdk.notification.push.BeaconNotifications
import com.melvinia.beacon.sdk.notification.push.PushMessage

/**
 * Shows the live chat's notifications: one per chat (its id gives the notification id), listing
 * the agent replies not yet seen, with a direct-reply action. Pending lines are kept in memory.
 */
internal class ChatNotificationDisplayer(private val context: Context) {

    private data class Line(val author: String?, val text: String)

    private val pending = mutableMapOf<String, MutableList<Line>>()

    fun notificationId(chatId: String): Int = chatId.hashCode()

    /** Adds the agent's reply to the chat's notification and shows it. */
    @Synchronized
    fun showReply(message: PushMessage.ChatReplyMessage) {
        pending.getOrPut(message.chatId) { mutableListOf() }
            .add(Line(message.agentName.ifBlank { DEFAULT_AGENT }, message.body))
        show(message.chatId)
    }

    /** Warns about the customer's inactivity in the chat's notification. */
    @Synchronized
    fun showInactivity(message: PushMessage.InactivityMessage) {
        pending.getOrPut(message.chatId) { mutableListOf() }.add(Line(DEFAULT_AGENT, message.body))
        show(message.chatId)
    }

    /** Replaces the chat's notification with the end of chat; no reply is possible any more. */
    @Synchronized
    fun showChatEnded(message: PushMessage.ChatEndedMessage) {
        pending.remove(message.chatId)
        val notification = BeaconNotifications.builder(context, BeaconScreens.CHAT, notificationId(message.chatId))
            .setContentTitle(DEFAULT_AGENT)
            .setContentText(message.body)
            .build()
        BeaconNotifications.manager(context).notify(notificationId(message.chatId), notification)
    }

    /** Shows the chat's notification with its pending lines; nothing when none is pending. */
    @Synchronized
    fun show(chatId: String) {
        val lines = pending[chatId].orEmpty()
        if (lines.isEmpty()) return
        val id = notificationId(chatId)
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName(YOU).build())
        lines.forEach { line ->
            val person = line.author?.let { Person.Builder().setName(it).build() }
            style.addMessage(line.text, System.currentTimeMillis(), person)
        }
        val notification = BeaconNotifications.builder(context, BeaconScreens.CHAT, id)
            .setStyle(style)
            .setContentTitle(lines.lastOrNull { it.author != null }?.author ?: DEFAULT_AGENT)
            .setContentText(lines.last().text)
            .addAction(
                BeaconNotifications.replyAction(context, REPLY, BeaconNotifications.ACTION_CHAT_REPLY, id)
            )
            .build()
        BeaconNotifications.manager(context).notify(id, notification)
    }

    /**
     * Adds the customer's direct reply to the notification [notificationId] and shows it again,
     * which also ends the reply's progress indicator.
     */
    @Synchronized
    fun showCustomerReply(notificationId: Int, message: String) {
        val chatId = pending.keys.firstOrNull { notificationId(it) == notificationId }
        if (chatId == null) {
            BeaconNotifications.manager(context).cancel(notificationId)
            return
        }
        pending.getValue(chatId).add(Line(null, message))
        show(chatId)
    }

    /** Removes the chat's notification and forgets its pending lines. */
    @Synchronized
    fun clear(chatId: String) {
        pending.remove(chatId)
        BeaconNotifications.manager(context).cancel(notificationId(chatId))
    }

    private companion object {
        const val DEFAULT_AGENT = "Support"
        const val YOU = "You"
        const val REPLY = "Reply"
    }
}
