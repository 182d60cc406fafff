/*
 * Sends a reply by uploading its attachments and posting the message with the upload results. It
 * then deletes local attachment files and the draft, and subscribes to push for the conversation
 * when identifyCustomerUseCase returns true. Any throwable in these steps becomes a failure state
 * instead of an exception.
 */
package com.melvinia.beacon.internal.domain.usecase.conversation

import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import com.melvinia.beacon.internal.storage.drafts.DraftsProvider
import com.melvinia.beacon.core.notifications.push.PushSubscriptionDelegate
import com.melvinia.beacon.internal.data.remote.ApiClient
import com.melvinia.beacon.internal.presentation.common.AttachmentHelper
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.internal.presentation.ui.reply.ReplyUiState
import com.melvinia.beacon.usecase.IdentifyCustomerUseCase

internal class SendReplyUseCase(
    private val apiClient: ApiClient,
    private val attachmentUploaderUseCase: AttachmentUploaderUseCase,
    private val draftsProvider: DraftsProvider,
    private val attachmentHelper: AttachmentHelper,
    private val pushSubscriptionDelegate: PushSubscriptionDelegate,
    private val identifyCustomerUseCase: IdentifyCustomerUseCase
) {

    suspend fun sendReply(
        conversationId: String,
        message: String,
        attachments: List<ReplyAttachment>
    ): ReplyResult {
        try {

            val uploadedAttachments = attachmentUploaderUseCase.uploadAttachments(attachments)

            // Uploads run first so the reply carries their results, and a failed upload throws
            // before anything is sent.
            apiClient.sendReply(conversationId, message, uploadedAttachments)

            // Cleanup runs only after a successful send, so on failure the draft and attachments
            // stay in place.
            cleanUp(conversationId)

            if (identifyCustomerUseCase()) {
                pushSubscriptionDelegate.subscribe(conversationId)
            }

        } catch (result: Throwable) {
            // Catching Throwable also turns a failure in cleanup or push subscription into
            // Failure, even though the reply was already sent.
            return ReplyUiState.Failure(result)
        }
        return ReplyUiState.Sent
    }

    private fun clearDraft(conversationId: String) {
        draftsProvider.clearDraft(conversationId)
    }

    private suspend fun cleanUp(conversationId: String) {
        attachmentHelper.deleteAttachments()
        clearDraft(conversationId)
    }
}
