/*
 * Builds the starting state of the message form. invoke loads attachment groups and custom fields
 * from the repository, picks a prefilled form from the data store, and resolves that form's
 * attachments. These are packed with contact form config and the email-required flag into a
 * MessageFormState. The prefilled form is chosen first because both the attachment map and the
 * hidden custom fields depend on it. The state starts with no missing fields and no reply in
 * progress.
 */
package com.melvinia.beacon.message.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.internal.data.model.form.AttachmentGroupMapper
import com.melvinia.beacon.internal.data.model.form.MissingFieldsDefaults
import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.presentation.ui.message.state.MessageFormState
import com.melvinia.beacon.model.EMPTY_PREFILLED_FORM
import com.melvinia.beacon.model.PreFilledForm
import com.melvinia.beacon.internal.domain.usecase.attachment.ResolveUrisToAttachmentUseCase

internal class LoadMessageFormUseCase(
    private val dataStore: BeaconDataStore,
    private val repository: ConversationRepository,
    private val resolveUrisToAttachmentUseCase: ResolveUrisToAttachmentUseCase
) {

    suspend operator fun invoke(): MessageFormState {
        // Attachment groups come straight from the repository, passed through
        // AttachmentGroupMapper, and do not depend on the prefilled form.
        val attachmentGroups = AttachmentGroupMapper.map(repository.getAttachments())
        val preFilledForm = resolvePrefilledForm()
        val prefilledAttachments = buildAttachmentMap(preFilledForm)
        val customFields = getCustomFields(preFilledForm.customFieldValues)

        return MessageFormState(
            attachmentGroups = attachmentGroups,
            customFields = customFields,
            contactFormConfig = dataStore.contactFormConfig,
            prefilledAttachments = prefilledAttachments,
            missingFields = MissingFieldsDefaults.empty(),
            isReplyInProgress = false,
            preFilledForm = preFilledForm,
            isEmailRequired = dataStore.isEmailRequired
        )
    }

    /**
     * Priority is userPreFilledForm, then the stored preFilledForm (written by
     * SavePreFilledFormUseCase), compared by equality with EMPTY_PREFILLED_FORM; a non-null form
     * is returned either way.
     */
    private fun resolvePrefilledForm(): PreFilledForm {
        return when {
            dataStore.userPreFilledForm != EMPTY_PREFILLED_FORM -> dataStore.userPreFilledForm

            dataStore.preFilledForm != EMPTY_PREFILLED_FORM -> dataStore.preFilledForm

            else -> EMPTY_PREFILLED_FORM
        }
    }

    // Keeps at most the first three prefilled attachments, each under 10 MB, keyed by file name
    private fun buildAttachmentMap(
        preFilledForm: PreFilledForm
    ): MutableMap<String, ReplyAttachment> {
        val prefilledAttachments = mutableMapOf<String, ReplyAttachment>()

        // With no prefilled attachments the resolver is not called and an empty map is returned.
        if (preFilledForm.attachments.isNotEmpty()) {
            resolveUrisToAttachmentUseCase
                .resolve(preFilledForm.attachments)
                .filterIndexed { index, replyAttachment ->
                    index < 3 && replyAttachment.file.sizeInBytes < 10_000 * 1000
                }
                .associateByTo(prefilledAttachments) { it.fileName }
        }

        return prefilledAttachments
    }

    private suspend fun getCustomFields(
        customFieldValues: Map<Int, String>
    ): List<CustomField> {
        return repository.getCustomFields().run {
            when {
                // When prefilled fields are disabled, fields that already have a valid prefilled
                // value are hidden; when enabled, the repository list is returned as is.
                !dataStore.isPrefilledFieldsEnabled -> hidePrefilledFields(customFieldValues)
                else -> this
            }
        }
    }

    private fun List<CustomField>.hidePrefilledFields(
        customFieldValues: Map<Int, String>
    ): List<CustomField> {
        return map { field ->
            when {
                // apply sets hidden on the same CustomField instance from the repository list
                // rather than on a copy, and returns that object.
                field.isValidPrefilledValue(customFieldValues) -> field.apply { hidden = true }
                else -> field
            }
        }
    }
}
