package com.melvinia.beacon.core.model.home

import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.model.FocusMode

/**
 * What the home screen shows once the beacon is loaded: docs only, messaging only (Partial), or
 * both (Full). Partial and Full carry the ask panel's state (agents, loading, error).
 */
sealed class HomeInitResult {

    /** Docs only: the suggested articles. */
    data class ArticlesOnly(val articles: List<ArticleUI>) : HomeInitResult()

    /** Messaging only. */
    data class Partial internal constructor(
        val hasConversations: Boolean,
        val enableChat: Boolean,
        val chatEnabled: Boolean,
        internal val agents: List<BeaconAgent>,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val subtitle: String = ""
    ) : HomeInitResult() {
        /** The agents the ask panel shows. */
        internal val articles: List<BeaconAgent>
            get() = agents
    }

    /** Messaging and docs. */
    data class Full internal constructor(
        val articleSuggestions: List<ArticleUI>,
        internal val agents: List<BeaconAgent>,
        val hasConversations: Boolean,
        val enableChat: Boolean,
        val focusMode: FocusMode,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val subtitle: String = ""
    ) : HomeInitResult() {
        /** The agents the ask panel shows. */
        internal val articles: List<BeaconAgent>
            get() = agents

        val suggestedArticles: List<ArticleUI>
            get() = articleSuggestions
    }
}
