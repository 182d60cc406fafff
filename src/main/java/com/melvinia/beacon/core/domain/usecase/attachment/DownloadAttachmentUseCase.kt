package com.melvinia.beacon.core.domain.usecase.attachment

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Makes a chat attachment openable on the device: a file the customer picked is already there,
 * any other one is downloaded into the app's cache.
 */
internal class DownloadAttachmentUseCase(
    private val context: Context,
    private val httpClient: OkHttpClient
) {

    sealed class Result {
        /** The attachment is at [uri] (a content uri other apps can read). */
        data class Success(private val uri: Uri) : Result() {
            fun document(): Uri = uri
        }

        object Failure : Result()
    }

    suspend operator fun invoke(attachment: AttachmentEvent): Result = withContext(Dispatchers.IO) {
        attachment.localUri?.let { return@withContext Result.Success(it) }
        try {
            Result.Success(shareable(download(attachment)))
        } catch (e: IOException) {
            Timber.w(e, "Could not download attachment ${attachment.id}")
            Result.Failure
        } catch (e: IllegalArgumentException) {
            // No valid address
            Timber.w(e, "Could not download attachment ${attachment.id}")
            Result.Failure
        }
    }

    private fun download(attachment: AttachmentEvent): File {
        val directory = File(context.cacheDir, DIRECTORY).apply { mkdirs() }
        val name = attachment.name.ifBlank { attachment.id }.replace(File.separatorChar, '_')
        val file = File(directory, "${attachment.id}_$name")
        if (file.exists() && file.length() > 0) return file
        httpClient.newCall(Request.Builder().url(attachment.url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} for ${attachment.url}")
            try {
                file.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
        }
        return file
    }

    /** A content uri for [file] through the SDK's file provider, or a file uri without one. */
    private fun shareable(file: File): Uri =
        try {
            FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
        } catch (e: IllegalArgumentException) {
            Uri.fromFile(file)
        }

    private companion object {
        const val DIRECTORY = "beacon_attachments"
        const val AUTHORITY_SUFFIX = ".beacon.fileprovider"
    }
}
