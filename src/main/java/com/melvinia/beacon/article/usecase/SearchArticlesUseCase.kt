/*
 * Runs one page of an article search and classifies the response as Empty, FirstPage or NextPage,
 * with the mapped ArticleDocUI items and the hasMore flag. Only page 1 records a Search timeline
 * event, so paging through results tracks the query once.
 */
package com.melvinia.beacon.article.usecase

import com.melvinia.beacon.core.tracking.events.EventTracker
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.search.state.SearchResult
import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.domain.model.ArticleDocUI
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.TimelineEvent

private fun toArticleDocs(items: List<ArticleApi.ArticleDocPreview>): List<ArticleDocUI> =
    items.map { ArticleUI.fromArticleSearch(it) }

private fun isFirstPage(page: Int) = page == 1

internal class SearchArticlesUseCase(
    private val repository: ConversationRepository,
    private val tracker: EventTracker
) {

    suspend operator fun invoke(query: String, page: Int = 1): SearchResult {
        // The event is tracked before the request, so it is recorded even when searchArticles
        // throws; that exception is not caught here.
        if (isFirstPage(page)) {
            tracker.track(TimelineEvent.Search(query = query))
        }
        val response = repository.searchArticles(query, page)
        return when {
            // Empty applies only to page 1: page 3 with no items, or any page number other than 1,
            // yields NextPage, possibly with an empty list.
            isFirstPage(page) && response.items.isEmpty() -> {
                SearchResult.Empty
            }
            isFirstPage(page) -> {
                SearchResult.FirstPage(
                    toArticleDocs(response.items),
                    response.paging.hasMore
                )
            }
            else -> {
                SearchResult.NextPage(
                    toArticleDocs(response.items),
                    response.paging.hasMore
                )
            }
        }
    }
}
