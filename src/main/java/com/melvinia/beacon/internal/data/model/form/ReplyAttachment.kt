package com.melvinia.beacon.internal.data.model.form

import android.net.Uri

/**
 * A file the customer attached to a message or reply, before upload: its name and where to read
 * it.
 */
internal data class ReplyAttachment(
    val fileName: String,
    val file: AttachmentFile
)

/** Where an attachment's content is (a content:// or file:// URI), its type and size. */
internal data class AttachmentFile(
    val uri: Uri,
    val mimeType: String?,
    val sizeInBytes: Long
) {
    val isImage: Boolean
        get() = mimeType?.startsWith("image/") == true
}
