/*
 * Reads each attachment's bytes through AttachmentHelper, uploads them with ApiClient and returns
 * the ids in the same order as the input list. An empty list gives an empty list, and no request
 * is made.
 */
package com.melvinia.beacon.internal.domain.usecase.conversation

import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import com.melvinia.beacon.internal.domain.model.UploadFailure
import com.melvinia.beacon.internal.data.remote.ApiClient
import com.melvinia.beacon.internal.presentation.common.AttachmentHelper

/**
 * Uploads attachments one after another and gives their ids for a message or reply. The first
 * failure stops the upload with [AttachmentUploadException].
 */
internal class AttachmentUploaderUseCase(
    private val apiClient: ApiClient,
    private val attachmentHelper: AttachmentHelper
) {

    /**
     * This lets the use case be called as a function. It returns the same result as
     * uploadAttachments.
     */
    suspend operator fun invoke(attachments: List<ReplyAttachment>): List<String> =
        uploadAttachments(attachments)

    suspend fun uploadAttachments(attachments: List<ReplyAttachment>): List<String> =
        attachments.map { attachment ->
            try {
                val part = attachmentHelper.createAttachmentPart(attachment.file.uri, attachment.fileName)
                apiClient.uploadAttachment(part).id
            } catch (e: Exception) {
                // Any exception from reading or uploading is wrapped with the file's name,
                // including a missing file. Attachments uploaded before the failing one stay
                // uploaded.
                throw AttachmentUploadException(UploadFailure(attachment.fileName, e))
            }
        }
}
