/*
 * Wipes local chat state by resetting the database, clearing the datastore and deleting stored
 * attachments, in that order.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.internal.data.local.db.ChatDatabase
import com.melvinia.beacon.internal.presentation.common.AttachmentHelper

internal class RemoveChatDataUseCase(
    private val chatDatastore: ChatDatastore,
    private val chatDatabase: ChatDatabase,
    private val attachmentHelper: AttachmentHelper
) {

    /**
     * The steps are unguarded, so a throw from one skips the later ones.
     */
    suspend operator fun invoke() {
        chatDatabase.reset()
        chatDatastore.clear()
        attachmentHelper.clearAttachments()
    }
}
