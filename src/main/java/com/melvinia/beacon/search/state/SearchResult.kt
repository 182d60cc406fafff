package com.melvinia.beacon.search.state

import com.melvinia.beacon.internal.domain.model.ArticleUI

sealed class SearchResult {
    object Idle : SearchResult()
    object NoResults : SearchResult()
    object Empty : SearchResult()
    object Cancelled : SearchResult()
    object Dismissed : SearchResult()

    /**
     * Initial and More carry the same fields and differ only by type, which lets a consumer tell a
     * first page of items from a later one.
     */
    data class Initial(
        val items: List<ArticleUI>,
        val hasMore: Boolean
    ) : SearchResult()

    data class More(
        val items: List<ArticleUI>,
        val hasMore: Boolean
    ) : SearchResult()
    data class Error(val searchTerm: String) : SearchResult()
    data class Loading(val searchTerm: String) : SearchResult() {
        /** The home screen's loading state, before any search term. */
        companion object : SearchResult()
    }

    /** A search's first page of articles, and a later page added to it. */
    data class FirstPage(val items: List<ArticleUI>, val hasMore: Boolean) : SearchResult()
    data class NextPage(val items: List<ArticleUI>, val hasMore: Boolean) : SearchResult()

    /** The home screen's states around a search: welcome, searching, falling back to suggestions. */
    object Welcome : SearchResult()
    data class Results(val query: String) : SearchResult()
    object MoreResults : SearchResult()
    data class Suggestions(val query: String) : SearchResult()
    object MoreSuggestions : SearchResult()
}
