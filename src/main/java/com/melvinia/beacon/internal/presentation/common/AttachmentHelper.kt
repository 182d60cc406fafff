package com.melvinia.beacon.internal.presentation.common

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import java.io.FileNotFoundException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reads a picked file through the content resolver for upload.
 */
internal class AttachmentHelper(private val context: Context) {

    /** Deletes the attachment copies the SDK keeps under the cache dir ("beacon_attachments"). */
    fun clearAttachments() {
        java.io.File(context.cacheDir, "beacon_attachments").deleteRecursively()
    }

    /** The file at [uri] as the multipart part "file", named [fileName]. */
    fun createAttachmentPart(uri: Uri, fileName: String): MultipartBody.Part {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw FileNotFoundException(uri.toString())
        val body = bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", fileName, body)
    }

    /** After a message was sent: deletes the SDK's attachment copies ([clearAttachments]). */
    fun cleanUp() = clearAttachments()

    /** After a reply was sent: deletes the SDK's attachment copies ([clearAttachments]). */
    fun deleteAttachments() = clearAttachments()

    /**
     * The file the customer picked at [uri], to send in the chat (its name, size and type are
     * read from it; its bytes when it is uploaded).
     */
    fun loadAttachment(uri: Uri): DocumentFile {
        return DocumentFile.fromSingleUri(context, uri) ?: throw AttachmentUploadException(uri.toString())
    }
}
