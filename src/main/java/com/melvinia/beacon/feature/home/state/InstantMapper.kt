package com.melvinia.beacon.feature.home.state

import com.melvinia.beacon.search.state.SearchResult
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.model.FocusMode

/**
 * What the home screen shows: the ask panel (Config), the answers panel (Content), both
 * (Composite), nothing, or the error of a beacon with nothing to show.
 */
internal sealed class InstantMapper : ReplyResult {

    /** The ask panel: the agents, its subtitle, and whether loading them failed. */
    data class Config(
        val hasError: Boolean,
        val subtitle: String,
        val agents: List<BeaconAgent>
    ) : InstantMapper()

    /** The answers panel. */
    sealed class Content : InstantMapper() {
        /** The suggested articles (no search running). */
        data class Articles(val articles: List<ArticleUI>) : Content()

        /** A search: its results, or where it stands. */
        data class Status(val searchResult: SearchResult) : Content()
    }

    /** Both panels, the one in front chosen by [focusMode]. */
    sealed class Composite : InstantMapper() {
        abstract val config: Config
        abstract val focusMode: FocusMode

        data class Loaded(
            override val config: Config,
            val content: Content.Articles,
            override val focusMode: FocusMode
        ) : Composite()

        data class Status(
            override val config: Config,
            val content: Content.Status,
            override val focusMode: FocusMode
        ) : Composite()
    }

    /** The ask panel is not shown. */
    object Hidden : InstantMapper()

    /** The beacon has nothing to show. */
    object Error : InstantMapper()
}
