/*
 * Turns a realtime event's wire name and JSON text into a typed event. The adapters are built
 * once, from the JsonParser given to the constructor, and reused on every call. parse looks up the
 * EventType and hands the data to the adapter for that payload shape. Every branch that yields
 * null falls through to the same Unknown.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.common.data.JsonParser
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import timber.log.Timber

/**
 * Reads a realtime event (its name and JSON data) into a [RealtimeEventData]. Unknown names,
 * unreadable payloads and typing events of anyone but an agent give [RealtimeEventData.Unknown].
 */
internal class RealtimeEventParser(parser: JsonParser) {

    /**
     * The three chat-event names share one payload shape, so one adapter serves all of them.
     */
    private val chatEventParser = parser.adapterFor(RealTimeChatEventApi::class.java)
    private val chatEndedParser = parser.adapterFor(RealTimeChatEndedApi::class.java)
    private val inactiveParser = parser.adapterFor(RealTimeChatInactiveApi::class.java)
    private val agentJoinedParser = parser.adapterFor(RealTimeAgentJoinedApi::class.java)
    private val userParser = parser.adapterFor(RealTimeEventWithUserApiWrapper::class.java)

    fun parse(eventName: String, data: String): RealtimeEventData {
        val unknown = RealtimeEventData.Unknown(eventName, data)
        return try {
            when (EventType.fromEventName(eventName)) {
                // A message event without an eventId carries nothing to load, so it ends up as
                // Unknown.
                EventType.MESSAGE_ADDED -> chatEventParser.fromJson(data)?.let { event ->
                    event.eventId?.let { RealtimeEventData.AddMessage(it, event.chatId) }
                }
                EventType.MESSAGE_UPDATED -> chatEventParser.fromJson(data)?.let { event ->
                    event.eventId?.let { RealtimeEventData.UpdateMessage(it, event.chatId) }
                }
                EventType.EVENT_ADDED -> chatEventParser.fromJson(data)?.let { event ->
                    when {
                        // The agentLeft check comes first, so an agentLeft event that also has an
                        // eventId still gives AgentLeft, not AddMessage.
                        event.eventType == EVENT_TYPE_AGENT_LEFT -> RealtimeEventData.AgentLeft(event.chatId)
                        event.eventId != null -> RealtimeEventData.AddMessage(event.eventId, event.chatId)
                        else -> null
                    }
                }
                EventType.CHAT_ENDED -> chatEndedParser.fromJson(data)?.let {
                    RealtimeEventData.EndChat(it.chatId, toEndReason(it.reason))
                }
                // Blank data is never handed to the adapter and gives a null chat id. A payload
                // the adapter reads as null also gives a null chat id, so this branch reaches
                // Unknown only when parsing throws.
                EventType.CUSTOMER_INACTIVE -> RealtimeEventData.InactivityCustomer(
                    if (data.isBlank()) null else inactiveParser.fromJson(data)?.chatId
                )
                EventType.AGENT_JOINED -> agentJoinedParser.fromJson(data)?.let {
                    RealtimeEventData.AgentJoined(it.chatId, it.agent)
                }
                EventType.USER_TYPING -> userParser.fromJson(data)?.data
                    ?.takeIf { it.user.type == AuthorType.agent }
                    ?.let { RealtimeEventData.AgentTyping(it.user, it.isNote) }
                EventType.USER_STOPPED_TYPING -> userParser.fromJson(data)?.data
                    ?.takeIf { it.user.type == AuthorType.agent }
                    ?.let { RealtimeEventData.AgentTypingStopped(it.user, it.isNote) }
                null -> null
            } ?: unknown
        } catch (e: Exception) {
            // Malformed JSON or a missing non-null field makes the adapter throw. The event is
            // logged with its raw data and returned as Unknown, so the exception does not reach
            // the caller.
            Timber.w(e, "Cannot read realtime event $eventName: $data")
            unknown
        }
    }

    /**
     * Any reason not listed counts as the agent ending the chat, including null. For example,
     * "agentEnded" and "timeout" both give AGENT_END_CHAT.
     */
    private fun toEndReason(reason: String?): ChatEndReason = when (reason) {
        "customerEnded" -> ChatEndReason.USER_END_CHAT
        "customerEndedUnassigned" -> ChatEndReason.USER_END_CHAT_UNASSIGNED
        "staleUnassigned" -> ChatEndReason.STALE_UNASSIGNED
        else -> ChatEndReason.AGENT_END_CHAT
    }

    companion object {
        /** The eventType of an event-added payload telling that the agent left the chat. */
        const val EVENT_TYPE_AGENT_LEFT = "agentLeft"
    }
}
