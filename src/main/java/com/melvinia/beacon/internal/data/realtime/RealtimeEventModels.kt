package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.remote.chat.UserApi

/**
 * The payload of the chat events that name one chat event: message-added, message-updated and
 * event-added. [eventType] tells what an added event is ("agentLeft" when the agent left).
 */
internal data class RealTimeChatEventApi(
    val chatId: String,
    val eventId: String? = null,
    val eventType: String? = null
)

/** The payload of chat-ended: the chat and why it ended ("agentEnded", "customerEnded", …). */
internal data class RealTimeChatEndedApi(
    val chatId: String,
    val reason: String? = null
)

/** The payload of customer-inactive. */
internal data class RealTimeChatInactiveApi(
    val chatId: String? = null
)

/** The payload of agent-joined: the agent now assigned to the chat. */
internal data class RealTimeAgentJoinedApi(
    val chatId: String? = null,
    val agent: UserApi
)

/** Who a typing event is about, and whether they type an internal note (not shown to customers). */
internal data class RealTimeEventUserWrapper(
    val user: UserApi,
    val isNote: Boolean = false
)

/** The payload of the typing events (client-user-typing, client-user-stopped-typing). */
internal data class RealTimeEventWithUserApiWrapper(
    val data: RealTimeEventUserWrapper
)
