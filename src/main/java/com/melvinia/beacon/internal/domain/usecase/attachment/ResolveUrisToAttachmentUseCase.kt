/*
 * Turns each URI string into a ReplyAttachment, through the filesystem for file URIs or strings
 * without a scheme and through the ContentResolver for the rest. resolve keeps the input order but
 * drops every URI that fails. resolveOne catches any Exception, logs it and returns null.
 */
package com.melvinia.beacon.internal.domain.usecase.attachment

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.melvinia.beacon.internal.data.model.form.AttachmentFile
import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import java.io.File

/**
 * Turns attachment URIs (content:// or file://, e.g. from the app's prefilled form) into
 * attachments with name, type and size. URIs that cannot be read are left out.
 */
internal class ResolveUrisToAttachmentUseCase(private val context: Context) {

    fun resolve(uris: List<String>): List<ReplyAttachment> = uris.mapNotNull { resolveOne(it) }

    private fun resolveOne(value: String): ReplyAttachment? = try {
        val uri = Uri.parse(value)
        // A string with no scheme counts as a file path, so a bare path such as /data/x.pdf is
        // read as a file.
        when (uri.scheme) {
            "file", null -> fromFile(uri)
            else -> fromContentResolver(uri)
        }
    } catch (e: Exception) {
        timber.log.Timber.w(e, "Attachment %s could not be read", value)
        null
    }

    private fun fromFile(uri: Uri): ReplyAttachment? {
        val file = File(uri.path ?: return null)
        if (!file.isFile) return null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        return ReplyAttachment(file.name, AttachmentFile(Uri.fromFile(file), mimeType, file.length()))
    }

    private fun fromContentResolver(uri: Uri): ReplyAttachment? {
        val resolver = context.contentResolver
        var name: String? = null
        var size = -1L
        // A null cursor drops the URI. An empty cursor only leaves name and size unset.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
                }
            } ?: return null
        // A size of -1 means the cursor gave no usable SIZE value. The file descriptor's length is
        // used instead, and without a descriptor the URI is dropped.
        if (size < 0) {
            size = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: return null
        }
        val fileName = name ?: uri.lastPathSegment ?: return null
        return ReplyAttachment(fileName, AttachmentFile(uri, resolver.getType(uri), size))
    }
}
