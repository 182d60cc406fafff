/*
 * Picks which Beacon screen to open when a caller asks for a specific one. navigateFromCache first
 * stores the token as the cache key, then loads config from the CACHE source. It then maps the
 * requested screen and the config's flags to a NavigateResult. An active chat overrides every
 * request. Customer identification runs before any flag is checked, and anything thrown from that
 * point on becomes Error rather than escaping to the caller.
 */
package com.melvinia.beacon.navigate.custom

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.BeaconScreenSelector
import com.melvinia.beacon.app.model.source.ChatEnvelopeSource
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.usecase.GetConfigUseCase
import com.melvinia.beacon.usecase.IdentifyCustomerUseCase
import com.melvinia.beacon.chat.usecase.ChatAgentAvailabilityUseCase
import com.melvinia.beacon.model.BeaconScreens

internal class CustomNavigateUseCase(
    private val dataStore: BeaconDataStore,
    private val chatState: ChatState,
    private val identifyCustomerUseCase: IdentifyCustomerUseCase,
    private val chatAgentAvailabilityUseCase: ChatAgentAvailabilityUseCase,
    private val getConfigUseCase: GetConfigUseCase
) {

    /**
     * Hidden means the feature behind the requested screen is turned off. Error carries either a
     * config failure or any throwable raised while navigating.
     */
    sealed class NavigateResult {
        object Chat : NavigateResult()
        object ContactForm : NavigateResult()
        object PreviousMessages : NavigateResult()
        data class GoToArticle(val id: String) : NavigateResult()
        object Hidden : NavigateResult()
        data class Error(val exception: Throwable) : NavigateResult()
    }

    // Falls back to Hidden when the feature behind the requested screen is disabled.
    private fun chooseResult(featureEnabled: Boolean, result: NavigateResult): NavigateResult {
        return when {
            !featureEnabled -> {
                NavigateResult.Hidden
            }
            else -> {
                result
            }
        }
    }

    private suspend fun loadConfigAndNavigate(
        screen: BeaconScreenSelector,
        source: ChatEnvelopeSource
    ): NavigateResult {
        // On config failure the result is Error right away, so chat state is not checked and the
        // customer is not identified.
        return when (val result = getConfigUseCase(source)) {
            is GetConfigUseCase.ConfigResult.ConfigSuccess -> {
                navigateTo(screen, result.config)
            }
            is GetConfigUseCase.ConfigResult.ConfigFailure -> {
                NavigateResult.Error(result.exception)
            }
        }
    }

    private suspend fun navigateTo(
        screen: BeaconScreenSelector,
        config: BeaconConfigApi
    ): NavigateResult {
        // This check comes before identification and before any flag, so a request for an article
        // during an active chat still returns Chat.
        if (chatState.isChatActive()) {
            return NavigateResult.Chat
        }

        return try {
            // Inside the try, so a failure here yields Error. It completes before any config flag
            // is read.
            identifyCustomerUseCase()

            val messagingOptionsEnabled = config.messagingEnabled
            val docsOptionsEnabled = config.docsEnabled
            val chatOptionsEnabled = config.messaging.chatEnabled

            // An unsupported screen makes calculateResult throw IllegalArgumentException, which
            // the catch below turns into Error.
            return calculateResult(
                screen,
                messagingOptionsEnabled,
                docsOptionsEnabled,
                chatOptionsEnabled
            )
        } catch (error: Throwable) {
            NavigateResult.Error(error)
        }
    }

    suspend fun navigateFromCache(
        screen: BeaconScreenSelector,
        jwtToken: String
    ): NavigateResult {
        // Runs before the config load, so the key is already stored when the CACHE-sourced config
        // is requested.
        dataStore.setCacheKey(jwtToken)

        return loadConfigAndNavigate(screen, ChatEnvelopeSource.CACHE)
    }

    private suspend fun calculateResult(
        screen: BeaconScreenSelector,
        messagingOptionsEnabled: Boolean,
        docsOptionsEnabled: Boolean,
        chatOptionsEnabled: Boolean
    ): NavigateResult {
        return when (screen.screen) {
            BeaconScreens.ARTICLE_SCREEN -> {
                // Fails if args is empty or its first element is not a String; navigateTo's catch
                // turns either failure into Error. For example, args ["42"] gives
                // GoToArticle("42") with docs enabled and Hidden with docs disabled.
                val articleId = screen.args[0] as String
                chooseResult(
                    docsOptionsEnabled,
                    NavigateResult.GoToArticle(articleId)
                )
            }
            BeaconScreens.CONTACT_FORM_SCREEN -> {
                chooseResult(
                    messagingOptionsEnabled,
                    NavigateResult.ContactForm
                )
            }
            // Gated by the same messaging flag as the contact form, not by a separate flag.
            BeaconScreens.PREVIOUS_MESSAGES -> {
                chooseResult(
                    messagingOptionsEnabled,
                    NavigateResult.PreviousMessages
                )
            }
            BeaconScreens.CHAT -> {
                calculateChatViewState(
                    messagingOptionsEnabled,
                    chatOptionsEnabled
                )
            }
            else -> throw IllegalArgumentException("The ${screen.screen} route is handled by the AskAnswers(home) screen.")
        }
    }

    private suspend fun calculateChatViewState(
        messagingOptionsEnabled: Boolean,
        chatOptionsEnabled: Boolean
    ): NavigateResult {
        // The chat flag wins, so with chat off the result is Hidden even when messaging is on.
        // With chat on and no agent available, the result is ContactForm if messaging is on and
        // Hidden otherwise.
        return when {
            !chatOptionsEnabled -> {
                NavigateResult.Hidden
            }

            // Availability is queried only when chat is enabled. Anything it throws is caught in
            // navigateTo.
            chatAgentAvailabilityUseCase() -> {
                NavigateResult.Chat
            }
            else -> {
                chooseResult(
                    messagingOptionsEnabled,
                    NavigateResult.ContactForm
                )
            }
        }
    }
}
