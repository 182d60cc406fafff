package com.melvinia.beacon.common.state.email

import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult

/**
 * What the previous-messages screen shows after loading a page or after the customer entered an
 * email.
 */
internal sealed class SetEmailResult : ReplyResult {
    /** The entered email was blank. */
    object EmptyEmail : SetEmailResult()

    /** The entered email is not an email address. */
    object InvalidEmail : SetEmailResult()

    /** The customer has no previous conversations. */
    object Unavailable : SetEmailResult()

    /** The first page held no conversation to show. */
    object Empty : SetEmailResult()

    /** The first page of conversations. */
    data class Previews(
        val conversationPreviews: List<ConversationPreviewApi>,
        val hasMore: Boolean
    ) : SetEmailResult()

    /** A later page, added to the list shown (possibly empty). */
    data class Unfiltered(
        val previews: List<ConversationPreviewApi>,
        val hasMore: Boolean
    ) : SetEmailResult()
}
