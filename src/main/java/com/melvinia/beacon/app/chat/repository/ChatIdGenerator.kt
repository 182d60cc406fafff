package com.melvinia.beacon.app.chat.repository

/** Makes ids for chats and events. */
internal interface ChatIdGenerator {
    fun generateId(): String
}
