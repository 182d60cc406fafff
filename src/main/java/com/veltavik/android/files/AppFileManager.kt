/*
 * Provides content URIs for new files in the app's private files directory, and opens, writes or
 * deletes the files behind such URIs through the content resolver. getUri builds a name from a
 * timestamp and a random suffix, places it under filesDir and turns it into a FileProvider URI.
 * Callers then write through openOutputStream, read through openInputStream and remove the file
 * with deleteFile.
 */
package com.veltavik.android.files

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import com.veltavik.core.di.FileManager
import com.veltavik.kit.coroutines.Dispatchers
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class AppFileManager(
    dispatcherProvider: Dispatchers,
    private val application: Application,
) : FileManager(dispatcherProvider) {

    private val authority = "com.veltavik.team.filemanager-provider"

    private val formatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mmss")
        .withZone(ZoneId.systemDefault())

    private fun generateFileName(): String {
        val now = Instant.now()
        val formattedTime = formatter.format(now)

        // Four characters of a random UUID keep apart names generated within the same second.
        val shortUUID = UUID.randomUUID().toString().substring(0, 4)

        return "${formattedTime}_${shortUUID}"
    }

    override fun getUri(): Uri {
        val filesDir = application.filesDir
        val filename = generateFileName()
        val file = File(/* parent = */ filesDir, /* child = */ filename)
        // No file is created here; the URI only names a path that a later openOutputStream writes
        // to.
        return FileProvider.getUriForFile(application, authority, file)
    }

    override fun deleteFile(uri: Uri) {
        val documentFileFromUri = DocumentFile.fromSingleUri(application, uri)
        documentFileFromUri?.delete()
    }

    @Throws(FileNotFoundException::class)
    override fun openInputStream(uri: Uri): InputStream =
        application.contentResolver.openInputStream(uri)!!

    override fun openOutputStream(uri: Uri): OutputStream =
        application.contentResolver.openOutputStream(uri)!!
}
