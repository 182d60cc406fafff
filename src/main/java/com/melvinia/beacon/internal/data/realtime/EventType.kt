package com.melvinia.beacon.internal.data.realtime

/**
 * The realtime (Pusher) events of a chat, by their wire name. The private channel carries the
 * message, event, end and inactivity events; the presence channel the agent joining and typing.
 * Typing events are client events, which Pusher requires to be named "client-…".
 */
internal enum class EventType(val eventName: String) {
    MESSAGE_ADDED("message-added"),
    MESSAGE_UPDATED("message-updated"),
    EVENT_ADDED("event-added"),
    CHAT_ENDED("chat-ended"),
    CUSTOMER_INACTIVE("customer-inactive"),
    AGENT_JOINED("agent-joined"),
    USER_TYPING("client-user-typing"),
    USER_STOPPED_TYPING("client-user-stopped-typing");

    /** The wire name, so the enum can be bound to a channel as is. */
    override fun toString(): String = eventName

    companion object {
        /** The type named [eventName], or null for an unknown event. */
        fun fromEventName(eventName: String): EventType? = values().firstOrNull { it.eventName == eventName }
    }
}
