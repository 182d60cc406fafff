/*
 * Loads a page of previous conversations and maps it to a SetEmailResult. It returns Unavailable
 * without fetching when the data store reports no previous conversations. A filtered page becomes
 * Empty or Previews depending on its previews. An unfiltered page is passed through as Unfiltered
 * with its hasMore flag, even when empty.
 */
package com.melvinia.beacon.message.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.common.state.email.SetEmailResult
import com.melvinia.beacon.common.state.email.SetEmailResult.Empty
import com.melvinia.beacon.common.state.email.SetEmailResult.Previews
import com.melvinia.beacon.common.state.email.SetEmailResult.Unavailable
import com.melvinia.beacon.common.state.email.SetEmailResult.Unfiltered
import com.melvinia.beacon.internal.domain.usecase.conversation.GetConversationsUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.Pagination

internal class ShowPreviousMessagesUseCase(
    private val dataStore: BeaconDataStore,
    private val getConversationsUseCase: GetConversationsUseCase
) {

    suspend operator fun invoke(
        pageNumber: Int = 1
    ): SetEmailResult {
        if (!dataStore.hasPreviousConversations) return Unavailable

        val pagination = getConversationsUseCase(pageNumber)
        return when {
            pagination.isFiltered -> pagination.buildResult()
            else -> Unfiltered(pagination.previews, pagination.hasMore)
        }
    }

    /**
     * Empty carries no paging info, so an empty filtered page ends paging regardless of hasMore.
     */
    private fun Pagination.buildResult() = when {
        previews.isEmpty() -> Empty
        else -> Previews(conversationPreviews = previews, hasMore = hasMore)
    }
}
