/*
 * Fetches one page of conversation previews from the repository and drops previews that have no
 * threads. It returns the remaining previews together with the server's hasMore flag and whether
 * this is the first page.
 */
package com.melvinia.beacon.internal.domain.usecase.conversation

import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi

internal class GetConversationsUseCase(
    private val repository: ConversationRepository
) {

    suspend fun getConversations(page: Int): ConversationPage {
        val conversationsResponse = repository.getConversations(page)

        val conversationItems = filterPreviewsWithThreads(
            conversationsResponse.items
        )

        val hasMore = conversationsResponse.paging.hasMore
        // Pages are numbered from 1, so page 0 gives false.
        val isFirstPage = page == PAGE_1

        return ConversationPage(
            items = conversationItems,
            hasMore = hasMore,
            isFirstPage = isFirstPage
        )
    }

    private fun filterPreviewsWithThreads(
        previews: List<ConversationPreviewApi>
    ): List<ConversationPreviewApi> {
        // Filtering happens after paging, so a page can come back empty while hasMore is still
        // true.
        return previews.filter { it.threadCount > 0 }
    }

    private companion object {
        const val PAGE_1 = 1
    }
}
