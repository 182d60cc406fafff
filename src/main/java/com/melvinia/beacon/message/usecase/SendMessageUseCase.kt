/*
 * Validates and sends a new message. invoke checks the form against the contact form config and
 * data store, and returns ValidationFailed early if anything is missing. Otherwise it saves
 * contact info, uploads attachments, writes their URLs into the form values and creates the
 * conversation. Only on SendSuccess are the draft and attachment helper cleaned up. Every thrown
 * error becomes a ReplyResult, so callers handle results rather than exceptions.
 */
package com.melvinia.beacon.message.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.data.model.form.FormFieldValues
import com.melvinia.beacon.internal.data.model.form.MissingFields
import com.melvinia.beacon.common.data.util.EmailValidator
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.model.emptyCustomFieldValue
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import com.melvinia.beacon.internal.domain.usecase.conversation.AttachmentUploaderUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.CreateConversationUseCase
import com.melvinia.beacon.internal.presentation.common.AttachmentHelper
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.internal.presentation.ui.message.model.MessageFormData
import com.melvinia.beacon.internal.presentation.ui.message.state.SendSuccess
import com.melvinia.beacon.internal.presentation.ui.message.state.UnexpectedFailure
import com.melvinia.beacon.internal.presentation.ui.message.state.UploadFailed
import com.melvinia.beacon.internal.presentation.ui.message.state.ValidationFailed
import com.melvinia.beacon.internal.data.model.form.ReplyAttachment

internal class SendMessageUseCase(
    private val dataStore: BeaconDataStore,
    private val createConversation: CreateConversationUseCase,
    private val attachmentUploader: AttachmentUploaderUseCase,
    private val attachmentHelper: AttachmentHelper
) {

    /**
     * Pairs the overall verdict with the per-field flags so invoke can return the flags in
     * ValidationFailed.
     */
    private data class FormValidationResult(
        val isValid: Boolean,
        val missingFields: MissingFields
    )

    suspend operator fun invoke(
        formData: MessageFormData,
        attachments: List<ReplyAttachment>
    ): ReplyResult {
        val formValidation = validateForm(dataStore.contactFormConfig, formData.formValues)
        if (!formValidation.isValid) {
            return ValidationFailed(formValidation.missingFields)
        }

        return try {
            val currentName = dataStore.name.orEmpty()
            // A name already in the data store wins; the typed name is used only when none is
            // stored.
            val name = when {
                currentName.isEmpty() -> formData.formValues.name
                else -> currentName
            }
            // Contact info is written before the upload, so it stays saved even if the upload or
            // creation later fails.
            saveContactInfo(
                email = formData.formValues.email,
                name = name,
                saveEmail = !formValidation.missingFields.isEmailMissing,
                saveName = !formValidation.missingFields.isNameMissing
            )
            val attachmentsUrls = attachments.upload()
            // The form's attachments are replaced by the uploaded URLs, so createConversation
            // sends URLs rather than local files.
            formData.formValues.attachments = attachmentsUrls
            // also returns the creation result unchanged; non-success results keep the draft.
            createConversation(formData).also { result ->
                if (result is SendSuccess) {
                    completeSend()
                }
            }
        } catch (t: Throwable) {
            when {
                // AttachmentUploadException maps to UploadFailed carrying its failure error;
                // anything else is wrapped in UnexpectedFailure.
                t is AttachmentUploadException -> UploadFailed(t.failure.error)
                else -> UnexpectedFailure(t)
            }
        }
    }

    private fun validateForm(
        config: ContactFormConfigApi,
        formValues: FormFieldValues
    ): FormValidationResult {
        val missingRequiredFields = collectRequiredFields(formValues.customFields)
        // The name is required only if none is stored, the config shows it and the typed value is
        // blank; with a stored name it is never missing.
        val shouldRequireNameBecauseMissing = dataStore.name.isNullOrEmpty() &&
                config.showName && formValues.name.isBlank()
        val shouldRequireSubjectBecauseMissing = config.showSubject && formValues.subject.isBlank()
        // The message is always required, unlike subject and name, which depend on config.
        val shouldRequireMessageBecauseMissing = formValues.message.isBlank()
        // Email is checked only when the data store requires it, and the check is EmailValidator
        // format validity, not just non-blank.
        val shouldRequireEmailBecauseMissing =
            dataStore.isEmailRequired && !EmailValidator.isValid(formValues.email)

        val missingFields = MissingFields(
            isNameMissing = shouldRequireNameBecauseMissing,
            isSubjectMissing = shouldRequireSubjectBecauseMissing,
            isMessageMissing = shouldRequireMessageBecauseMissing,
            isEmailMissing = shouldRequireEmailBecauseMissing,
            customFieldsMissing = missingRequiredFields
        )

        return FormValidationResult(
            isValid = missingFields.isValid,
            missingFields = missingFields
        )
    }

    // Required custom fields that were left without a value
    private fun collectRequiredFields(
        customFields: Map<CustomField, CustomFieldValue>
    ): List<CustomField> = customFields
        .filterNot { (_, value) -> value != emptyCustomFieldValue && value.value.isNotBlank() }
        .filterKeys { it.required }
        .keys
        .toList()

    /**
     * The email is stored only when email is required and not flagged missing; the name is stored
     * whenever it is not flagged missing, in both branches.
     */
    private fun saveContactInfo(
        email: String,
        name: String,
        saveEmail: Boolean,
        saveName: Boolean
    ) {
        if (dataStore.isEmailRequired) {
            if (saveEmail) {
                dataStore.email = email
            }

            if (saveName) {
                dataStore.name = name
            }

            return
        }

        if (saveName) {
            dataStore.name = name
        }
    }

    private suspend fun List<ReplyAttachment>.upload(): List<String> {
        return attachmentUploader(this)
    }

    /**
     * Runs only after SendSuccess: the stored draft is cleared, then the attachment helper's
     * cleanUp runs.
     */
    private suspend fun completeSend() {
        dataStore.clearDraft()
        attachmentHelper.cleanUp()
    }
}
