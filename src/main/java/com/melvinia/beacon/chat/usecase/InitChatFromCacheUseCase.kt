/*
 * Decides how the chat screen starts: it either resumes a cached chat with its assigned agent or
 * falls back to the conversation list. invoke reads the cached chat, and getInitial handles a
 * missing or ended chat or one that chatState says cannot be resumed. Otherwise
 * loadChatFieldFromCache also needs cached-chat permission, an assigned agent and a positive agent
 * id. It then returns Cached with the attachments setting and the agent mapped for the UI.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.app.model.source.ChatEnvelopeSource
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.app.chat.repository.ChatMapper
import com.melvinia.beacon.app.chat.repository.ChatRepository

internal class InitChatFromCacheUseCase(
        private val datastore: BeaconDataStore,
        private val chatState: ChatState,
        private val chatRepository: ChatRepository,
        private val mapper: ChatMapper,
        private val beaconRepository: ConversationRepository
) {

    suspend operator fun invoke(): InitChatUseCase.Result {
        val chatFromCache = chatRepository.getChat(ChatEnvelopeSource.CACHE)

        return when {
            chatFromCache == null -> getInitial()
            // A chat that is ended or cannot be resumed starts over as if nothing were cached.
            !chatState.canResumeChat() || chatFromCache.isEnded -> getInitial()
            else -> loadChatFieldFromCache(chatFromCache.agentId)
        }
    }

    private fun hasAgentId(agentId: Long?): Boolean {
        // Ids of 0 or below count as no agent, just like null.
        return (agentId != null && agentId > 0)
    }

    private suspend fun getInitial(): InitChatUseCase.Result.Items {
        val conversations = beaconRepository.getConversations()
        return InitChatUseCase.Result.Items(conversations)
    }

    private suspend fun loadChatFieldFromCache(agentId: Long?): InitChatUseCase.Result {
        val agent = chatRepository.getAssignedAgent()

        // For example, with agentId 0 and an assigned agent, the result is still Items, because
        // hasAgentId treats 0 as no agent.
        if (!chatState.canUseCachedChat() || agent == null || !hasAgentId(agentId))
            return getInitial()

        return InitChatUseCase.Result.Cached(datastore.config().allowAttachments, mapper.toAuthorUi(agent))
    }
}
