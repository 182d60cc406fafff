package com.melvinia.beacon.core.domain.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.app.model.chat.state.ChatState as StoredState

/**
 * The life of the current chat: missing email, created, started, agent assigned, ended. The step is
 * kept in ChatDatastore (so it outlives the process); each change is also published as a ChatEvent.
 */
internal class ChatState(private val chatDatastore: ChatDatastore) {

    sealed class ChatEvent {
        object Started : ChatEvent()
        object MissingEmail : ChatEvent()
        data class ChatEnded(val endReason: ChatEndReason) : ChatEvent()
        object RemoteConnected : ChatEvent()
        object Closed : ChatEvent()
        data class AgentAssigned(val agent: UserApi) : ChatEvent()
        object AgentLeft : ChatEvent()
    }

    private val events = MutableLiveData<ChatEvent>()

    fun chatEvents(): LiveData<ChatEvent> = events

    /** A chat exists on the server and has not ended. */
    val isChatStarted: Boolean
        get() = chatDatastore.state in setOf(
            StoredState.CREATED,
            StoredState.STARTED,
            StoredState.AGENT_ASSIGNED
        )

    fun isChatActive(): Boolean = isChatStarted

    fun isAvailable(): Boolean = isChatStarted

    fun canResumeChat(): Boolean = isChatStarted

    fun canUseCachedChat(): Boolean = isChatStarted && chatDatastore.chatId.isNotEmpty()

    fun isAgentAssigned(): Boolean = chatDatastore.state == StoredState.AGENT_ASSIGNED

    fun isChatAssigned(): Boolean = isAgentAssigned()

    fun requireEmail() = moveTo(StoredState.MISSING_EMAIL, ChatEvent.MissingEmail)

    fun onChatCreated() = moveTo(StoredState.CREATED, ChatEvent.Started)

    /** The waiting events are uploaded: the chat is live and realtime updates can start. */
    fun onChatCreationFinished() = moveTo(StoredState.STARTED, ChatEvent.RemoteConnected)

    fun setAssignedAgent(user: UserApi) = moveTo(StoredState.AGENT_ASSIGNED, ChatEvent.AgentAssigned(user))

    fun markAgentLeft() = moveTo(StoredState.STARTED, ChatEvent.AgentLeft)

    fun endChat(reason: ChatEndReason) {
        chatDatastore.setFinishedReason(reason)
        moveTo(StoredState.ENDED, ChatEvent.ChatEnded(reason))
    }

    /** Forgets the chat (its id, token and state). */
    fun clear() {
        chatDatastore.clear()
        events.postValue(ChatEvent.Closed)
    }

    private fun moveTo(state: StoredState, event: ChatEvent) {
        chatDatastore.setState(state)
        // Callers run on background dispatchers, so the event is posted to the main thread.
        events.postValue(event)
    }
}
