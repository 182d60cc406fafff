package com.melvinia.beacon.internal.presentation.ui.chat

/** The step the chat screen's last state change was about (the screen reacts to the step). */
internal enum class ChatViewStateUpdate {
    INITIAL,
    CHAT_CREATION_UPDATE,
    AGENTS_LOADED,
    AGENT_ASSIGNED,
    AGENT_LEFT,
    AWAITING_AGENT,
    MISSING_EMAIL,
    ON_REMOTE,
    MESSAGE,
    RATE_CHAT,
    ENDED
}

/** The steps that end a chat are steps of the same list. */
internal typealias ChatEndStep = ChatViewStateUpdate
