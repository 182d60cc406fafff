package com.melvinia.beacon.internal.presentation.ui.message.state

import com.melvinia.beacon.internal.data.model.form.MissingFields
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult

// The outcomes of sending the contact form.

/** The message was sent and became conversation [conversationId]. */
internal data class SendSuccess(val conversationId: String) : ReplyResult

/** Required fields are missing; nothing was sent. */
internal data class ValidationFailed(val missingFields: MissingFields) : ReplyResult

/** An attachment could not be uploaded; nothing was sent. */
internal class UploadFailed(error: Throwable) : ReplyResult.ErrorState(error)

/** The send failed for another reason. */
internal class UnexpectedFailure(error: Throwable) : ReplyResult.ErrorState(error)
