package com.melvinia.beacon.app.chat.repository

import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.app.model.chat.state.ChatState

/**
 * Keeps the current chat's id, token, state and end reason (implemented by SharedPrefsChatDatastore).
 */
internal interface ChatDatastore {
    val state: ChatState
    fun setState(value: ChatState)
    val chatId: String
    val chatToken: String
    fun setChatId(value: String)
    fun setChatToken(value: String)
    fun setFinishedReason(value: ChatEndReason)
    fun isCurrentChat(aChatId: String): Boolean
    fun clear()
}
