package com.melvinia.beacon.internal.presentation.ui.message.state

import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.data.model.form.AttachmentGroup
import com.melvinia.beacon.internal.data.model.form.MissingFields
import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.model.PreFilledForm

/** The contact form as loaded: its fields, settings, prefilled values and attachments. */
internal data class MessageFormState(
    val attachmentGroups: List<AttachmentGroup>,
    val customFields: List<CustomField>,
    val contactFormConfig: ContactFormConfigApi,
    val prefilledAttachments: Map<String, ReplyAttachment>,
    val missingFields: MissingFields,
    val isReplyInProgress: Boolean,
    val preFilledForm: PreFilledForm,
    val isEmailRequired: Boolean
) : ReplyResult
