package com.melvinia.beacon.sdk.notification.push

/** A chat push of the SDK, as NotificationFactory reads it from the data payload. */
internal sealed class PushMessage {

    /** An agent replied in the chat [chatId]: the event [eventId] by [agentName] with [body]. */
    data class ChatReplyMessage(
        val chatId: String,
        val eventId: String?,
        val agentName: String,
        val body: String
    ) : PushMessage()

    /** The customer has been inactive in the chat [chatId]; [body] is the warning to show. */
    data class InactivityMessage(val chatId: String, val body: String) : PushMessage()

    /** The chat [chatId] has ended; [body] is the text to show. */
    data class ChatEndedMessage(val chatId: String, val body: String) : PushMessage()

    /** A payload the SDK does not handle. */
    data class UnsupportedMessage(val data: Map<String, String>) : PushMessage()
}
