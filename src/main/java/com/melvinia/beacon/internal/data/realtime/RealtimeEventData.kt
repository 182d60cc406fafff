package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.internal.data.remote.chat.UserApi

/** A realtime event of a chat, as RealtimeEventParser reads it from its payload. */
internal sealed class RealtimeEventData {
    data class AddMessage(val eventId: String, val chatId: String) : RealtimeEventData()
    data class UpdateMessage(val eventId: String, val chatId: String) : RealtimeEventData()
    data class AgentJoined(val chatId: String?, val agent: UserApi) : RealtimeEventData()
    data class AgentLeft(val chatId: String) : RealtimeEventData()
    data class EndChat(val chatId: String, val reason: ChatEndReason) : RealtimeEventData()
    data class InactivityCustomer(val chatId: String?) : RealtimeEventData()
    data class AgentTyping(val user: UserApi?, val isNote: Boolean) : RealtimeEventData()
    data class AgentTypingStopped(val user: UserApi?, val isNote: Boolean) : RealtimeEventData()

    /** An event the SDK does not act on (unknown name, or a payload it could not read). */
    data class Unknown(val eventName: String, val data: String) : RealtimeEventData()
}
