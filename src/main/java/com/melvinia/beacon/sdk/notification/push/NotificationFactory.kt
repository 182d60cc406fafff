package com.melvinia.beacon.sdk.notification.push

import com.melvinia.beacon.internal.domain.model.BeaconNotification

/**
 * Reads a chat push payload (source "beacon", type "chat") into a [PushMessage]. The payload's
 * "event" says what happened: "agentReply", "customerInactive" or "chatEnded"; "chatId" names the
 * chat, and "eventId", "title" (the agent's name) and "body" complete it.
 */
class NotificationFactory {

    /** Throws IllegalArgumentException when a known event lacks its chat id. */
    internal fun create(data: Map<String, String>): PushMessage {
        if (!BeaconNotification.isChat(data)) return PushMessage.UnsupportedMessage(data)
        val event = data[KEY_EVENT] ?: return PushMessage.UnsupportedMessage(data)
        val body = data[KEY_BODY].orEmpty()
        return when (event) {
            EVENT_AGENT_REPLY -> PushMessage.ChatReplyMessage(
                chatId = requireChatId(data),
                eventId = data[KEY_EVENT_ID],
                agentName = data[KEY_TITLE].orEmpty(),
                body = body
            )
            EVENT_CUSTOMER_INACTIVE -> PushMessage.InactivityMessage(requireChatId(data), body)
            EVENT_CHAT_ENDED -> PushMessage.ChatEndedMessage(requireChatId(data), body)
            else -> PushMessage.UnsupportedMessage(data)
        }
    }

    private fun requireChatId(data: Map<String, String>): String =
        data[KEY_CHAT_ID]?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("Chat push without a chat id: $data")

    companion object {
        const val KEY_EVENT = "event"
        const val KEY_CHAT_ID = "chatId"
        const val KEY_EVENT_ID = "eventId"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val EVENT_AGENT_REPLY = "agentReply"
        const val EVENT_CUSTOMER_INACTIVE = "customerInactive"
        const val EVENT_CHAT_ENDED = "chatEnded"
    }
}
