package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.app.chat.repository.ChatMapper
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.app.model.source.ChatEnvelopeSource
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.data.remote.ConversationsApi
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import timber.log.Timber
import com.melvinia.beacon.app.model.chat.state.ChatState as StoredChatState

/**
 * What the chat screen shows when it opens: the available agents before an agent takes the chat,
 * the assigned agent once one has, or the end of a chat that ended meanwhile. Called first with
 * fromCache = true (stored data only, at once) and then with false (from the chat API).
 */
internal class InitChatUseCase(
    private val chatState: ChatState,
    private val chatRepository: ChatRepository,
    private val chatApiClient: ChatApiClient,
    private val chatDatastore: ChatDatastore,
    private val beaconDatastore: BeaconDataStore,
    private val mapper: ChatMapper
) {

    /**
     * The outcome of opening the chat. Not sealed: InitChatFromCacheUseCase adds its own results
     * (the conversation list and a cached chat).
     */
    abstract class Result {
        data class Agents(val agents: List<BeaconAgent>) : Result()
        data class AgentAssigned(val agent: ChatAgent, val shouldShowFooter: Boolean) : Result()
        data class Ended(val endReason: ChatEndReason) : Result()
        data class Items(val conversations: ConversationsApi) : Result()
        data class Cached(val allowAttachments: Boolean, val agent: ChatAgent) : Result()
    }

    suspend operator fun invoke(fromCache: Boolean): Result {
        if (chatDatastore.state == StoredChatState.ENDED) return Result.Ended(endReasonOfStaleChat())
        if (!chatState.isChatStarted) return Result.Agents(loadAgents(fromCache))

        if (!fromCache) {
            try {
                val envelope = chatApiClient.getChat(chatDatastore.chatId)
                chatRepository.persistChat(envelope)
                if (envelope.status == STATUS_ENDED) return Result.Ended(endReasonOfStaleChat())
            } catch (e: Exception) {
                // The cached chat is shown; the realtime sync catches up later.
                Timber.w(e, "Could not refresh the chat")
            }
        } else if (chatRepository.getChat(ChatEnvelopeSource.CACHE)?.isEnded == true) {
            return Result.Ended(endReasonOfStaleChat())
        }

        val agent = chatRepository.getAssignedAgent()
        return if (agent != null) {
            Result.AgentAssigned(mapper.toAuthorUi(agent), beaconDatastore.getContactFormConfig().allowAttachments)
        } else {
            Result.Agents(loadAgents(fromCache))
        }
    }

    /** A chat found ended: by its agent when one had it, else it went stale unassigned. */
    private fun endReasonOfStaleChat(): ChatEndReason =
        if (chatState.isAgentAssigned()) ChatEndReason.AGENT_END_CHAT else ChatEndReason.STALE_UNASSIGNED

    /** The agents kept in the datastore, or, from the API, the available ones (then kept). */
    private suspend fun loadAgents(fromCache: Boolean): List<BeaconAgent> =
        if (fromCache) {
            beaconDatastore.getAgents()
        } else {
            try {
                chatApiClient.getAvailableAgents().also { beaconDatastore.setAgents(it) }
            } catch (e: Exception) {
                Timber.w(e, "Could not load the available agents")
                beaconDatastore.getAgents()
            }
        }

    private companion object {
        const val STATUS_ENDED = "ended"
    }
}
