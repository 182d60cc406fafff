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
    data class Loading(val searchTerm: String) : SearchResult()
}
