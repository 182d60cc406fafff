package com.melvinia.beacon.internal.domain.usecase.conversation

import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi

/**
 * One page of the customer's conversations, those without threads left out; hasMore follows the
 * server's paging.
 */
internal data class ConversationPage(
    val items: List<ConversationPreviewApi>,
    val hasMore: Boolean,
    val isFirstPage: Boolean
) {
    val previews: List<ConversationPreviewApi>
        get() = items

    /** The first page is shown as a new list (an empty one as "no conversations"). */
    val isFiltered: Boolean
        get() = isFirstPage
}

/** The page of conversations the previous-messages screen shows. */
internal typealias Pagination = ConversationPage
