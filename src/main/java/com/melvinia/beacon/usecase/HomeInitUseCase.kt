/*
 * Builds the home screen's starting state. It stores a non-blank beacon id, loads the config
 * (rethrowing its failure), identifies the customer, and fetches agents only when messaging is
 * enabled. It then returns one of three result shapes, depending on which of messaging and docs
 * are enabled. Both ask paths write hasPreviousConversations to the data store before reading
 * isAskAnswersEnabled.
 */
package com.melvinia.beacon.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.core.model.home.HomeInitResult
import com.melvinia.beacon.article.usecase.GetArticleSuggestionsUseCase
import com.melvinia.beacon.chat.usecase.ChatAgentAvailabilityUseCase
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.presentation.ui.home.HomeInitException
import com.melvinia.beacon.model.FocusMode
import java.io.IOException

internal class HomeInitUseCase(
    private val dataStore: BeaconDataStore,
    private val repository: ConversationRepository,
    private val identifyCustomerUseCase: IdentifyCustomerUseCase,
    private val chatAgentAvailabilityUseCase: ChatAgentAvailabilityUseCase,
    private val getArticleSuggestionsUseCase: GetArticleSuggestionsUseCase,
    private val getConfigUseCase: GetConfigUseCase
) {

    @Throws(IOException::class, HomeInitException::class)
    suspend operator fun invoke(beaconId: String, askFirst: Boolean): HomeInitResult {
        // A blank id leaves whatever beacon id is already stored in place.
        if (beaconId.isNotBlank()) {
            dataStore.setBeaconId(beaconId)
        }

        // A ConfigFailure rethrows its wrapped value, so config errors stop init before
        // identification and every fetch below.
        val beaconConfig = when (val configResult = getConfigUseCase()) {
            is GetConfigUseCase.ConfigResult.ConfigSuccess -> configResult.config
            is GetConfigUseCase.ConfigResult.ConfigFailure -> throw configResult.value
        }

        // Its Boolean result is discarded; the call is made for its effect on the data store.
        identifyCustomerUseCase()

        // With messaging off the list is empty, and neither branch that would use it runs.
        val agents = if (beaconConfig.messagingEnabled) {
            repository.getAgents()
        } else {
            emptyList()
        }

        // askFirst=true forces ASK_FIRST over the configured mode; only the Full result carries
        // focusMode.
        val focusMode = if (askFirst) {
            FocusMode.ASK_FIRST
        } else {
            beaconConfig.display.focusMode
        }

        // Order matters: messaging=true, docs=true gives Full; true, false gives Partial; false,
        // true gives ArticlesOnly; false, false throws HomeInitException.
        return when {
            beaconConfig.messagingEnabled && beaconConfig.docsEnabled -> {
                bothAskAnswersEnabled(focusMode, beaconConfig.messaging.chatEnabled, agents)
            }

            beaconConfig.messagingEnabled -> {
                askOnly(beaconConfig.messaging.chatEnabled, agents)
            }

            beaconConfig.docsEnabled -> {
                answersOnly()
            }

            else -> throw HomeInitException()
        }
    }

    private suspend fun answersOnly(): HomeInitResult.ArticlesOnly {
        val articles = getArticleSuggestionsUseCase().map { ArticleUI.fromApi(it) }
        return HomeInitResult.ArticlesOnly(articles)
    }

    private suspend fun askOnly(
        chatEnabled: Boolean,
        agents: List<BeaconAgent>
    ): HomeInitResult {
        val hasPreviousConversations = checkHasPreviousConversations()

        // Store whether there are previous conversations to display
        dataStore.hasPreviousConversations = hasPreviousConversations

        // Read from data store flags, not from the hasPreviousConversations value computed above.
        val hasHistory = isAskAnswersEnabled()

        val enableChat = checkChatAgentAvailability(chatEnabled)

        return HomeInitResult.Partial(
            hasConversations = hasHistory,
            enableChat = enableChat,
            chatEnabled = chatEnabled,
            agents = agents
        )
    }

    private suspend fun bothAskAnswersEnabled(
        focusMode: FocusMode,
        chatEnabled: Boolean,
        agents: List<BeaconAgent>
    ): HomeInitResult.Full {
        val enableChat = checkChatAgentAvailability(chatEnabled)

        val hasPreviousConversations = checkHasPreviousConversations()

        dataStore.hasPreviousConversations = hasPreviousConversations

        val articleSuggestions = getArticleSuggestionsUseCase().map { ArticleUI.fromApi(it) }

        val hasConversations = isAskAnswersEnabled()

        return HomeInitResult.Full(
            articleSuggestions = articleSuggestions,
            agents = agents,
            hasConversations = hasConversations,
            enableChat = enableChat,
            focusMode = focusMode
        )
    }

    /**
     * Returns false without calling the availability use case when chat is disabled.
     */
    private suspend fun checkChatAgentAvailability(chatEnabled: Boolean): Boolean {
        if (!chatEnabled) {
            return false
        }
        return chatAgentAvailabilityUseCase()
    }

    /**
     * Unidentified visitors get false without a repository query; a count of 1 or more gives true.
     */
    private suspend fun checkHasPreviousConversations(): Boolean {
        if (!dataStore.isVisitorIdentified) {
            return false
        }
        val conversationsCount = repository.count()
        return conversationsCount > 0
    }

    /**
     * Both data store conditions must hold.
     */
    private fun isAskAnswersEnabled(): Boolean {
        return dataStore.isMessagingEnabled && dataStore.messagingHasConversations()
    }

}
