package com.melvinia.beacon.app.model.chat.state

/** The stored state of the current chat. */
internal enum class ChatState { IDLE, MISSING_EMAIL, CREATED, STARTED, AGENT_ASSIGNED, ENDED }
