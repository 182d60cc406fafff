package com.melvinia.beacon.internal.presentation.common

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reads a picked file through the content resolver for upload.
 */
internal class AttachmentHelper(private val context: Context) {

    /** The file at [uri] as the multipart part "file", named [fileName]. */
    fun createAttachmentPart(uri: Uri, fileName: String): MultipartBody.Part {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw FileNotFoundException(uri.toString())
        val body = bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", fileName, body)
    }
}
