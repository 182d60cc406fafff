package com.melvinia.beacon.notification.reply

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the direct replies typed in the SDK's notifications and hands them to the chat or the
 * conversation reply handler.
 */
class BeaconReplyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val chatHandler = ChatNotificationReplyHandler()
        if (chatHandler.isChatReply(intent.action)) {
            chatHandler.onReceive(context, intent)
        } else {
            ConversationNotificationReplyHandler().onReceive(context, intent)
        }
    }
}
