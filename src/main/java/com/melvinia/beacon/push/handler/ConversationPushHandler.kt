/*
 * Builds a conversation-reply notification from a push data map and shows it through
 * NotificationDisplayer. The result is true once it is displayed, and false if a RuntimeException
 * is thrown and logged.
 */
package com.melvinia.beacon.push.handler

import com.melvinia.beacon.sdk.notification.push.display.NotificationDisplayer
import com.melvinia.beacon.internal.domain.model.BeaconConversationReplyNotification
import com.melvinia.beacon.internal.domain.model.BeaconNotification

/**
 * ConversationPushHandler is responsible for handle the data payloads for conversation related notifications.
 */
class ConversationPushHandler(
    private val notificationDisplayer: NotificationDisplayer
) : PushHandler {

    override fun handle(data: Map<String, String>): Boolean {
        return try {
            val notification = BeaconConversationReplyNotification.from(data)
            notificationDisplayer.display(notification)
            true
        } catch (e: RuntimeException) {
            timber.log.Timber.i("Cannot process push payload. ${e.message}")
            false
        }
    }

    fun canHandle(data: Map<String, String>): Boolean =
        BeaconNotification.isConversation(data)
}
