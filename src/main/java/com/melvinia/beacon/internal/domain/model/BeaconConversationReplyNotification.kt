package com.melvinia.beacon.internal.domain.model

/**
 * A push telling the customer about a reply to one of their conversations: data payload
 * {"source": "beacon", "type": "conversation", "conversationId", "title", "body"}.
 */
internal data class BeaconConversationReplyNotification(
    val conversationId: String,
    val title: String,
    val body: String
) {
    companion object {
        const val KEY_CONVERSATION_ID = "conversationId"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"

        /** Reads the payload; throws IllegalArgumentException if it is not a conversation reply. */
        fun from(data: Map<String, String>): BeaconConversationReplyNotification {
            require(BeaconNotification.isConversation(data)) { "Not a conversation notification" }
            val conversationId = data[KEY_CONVERSATION_ID]
            require(!conversationId.isNullOrBlank()) { "Missing $KEY_CONVERSATION_ID" }
            return BeaconConversationReplyNotification(
                conversationId = conversationId,
                title = data[KEY_TITLE].orEmpty(),
                body = data[KEY_BODY].orEmpty()
            )
        }
    }
}
