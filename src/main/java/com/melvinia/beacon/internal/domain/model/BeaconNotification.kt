package com.melvinia.beacon.internal.domain.model

/**
 * Tells the SDK's push payloads from the app's: the SDK's carry source "beacon" and a type, "chat"
 * for live chat events and "conversation" for replies to contact-form conversations.
 */
internal object BeaconNotification {
    const val KEY_SOURCE = "source"
    const val KEY_TYPE = "type"
    const val SOURCE_BEACON = "beacon"
    const val TYPE_CHAT = "chat"
    const val TYPE_CONVERSATION = "conversation"

    fun isChat(data: Map<String, String>): Boolean =
        data[KEY_SOURCE] == SOURCE_BEACON && data[KEY_TYPE] == TYPE_CHAT

    fun isConversation(data: Map<String, String>): Boolean =
        data[KEY_SOURCE] == SOURCE_BEACON && data[KEY_TYPE] == TYPE_CONVERSATION
}
