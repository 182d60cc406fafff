package com.melvinia.beacon.app.model.chat.state

/** Why a chat ended. */
internal enum class ChatEndReason {
    AGENT_END_CHAT,
    USER_END_CHAT,
    USER_END_CHAT_UNASSIGNED,
    STALE_UNASSIGNED
}
