package com.veltavik.core.di

import android.net.Uri
import com.veltavik.kit.coroutines.Dispatchers
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.withContext

/** Manages reading and writing to files. */
abstract class FileManager(private val dispatcherProvider: Dispatchers) {

	/** Deletes the file at the specified URI. */
	abstract fun deleteFile(uri: Uri)

	/** Returns a URI for a file. */
	abstract fun getUri(): Uri

	/** Opens a stream for reading file contents. */
	@Throws(FileNotFoundException::class)
	abstract fun openInputStream(uri: Uri): InputStream

	/** Opens a stream for writing a file. */
	abstract fun openOutputStream(uri: Uri): OutputStream

	/**
	 * Reads the whole file into memory, then lets [transform] write the new contents
	 * back to the same URI.
	 */
	suspend fun applyTransformation(
		uri: Uri,
		transform: suspend (InputStream, OutputStream) -> Unit
	) = withContext(dispatcherProvider.default) {
		// The whole file is read and its input stream closed before the output stream is opened,
		// so writing to the same URI cannot disturb the bytes being read.
		val buffer = openInputStream(uri).use { it.readBytes() }
		// Gives transform an in-memory copy; it stays readable after the output starts replacing
		// the file.
		val input = ByteArrayInputStream(buffer)
		val output = openOutputStream(uri)
		try {
			transform(input, output)
		} finally {
			/* Close streams */
			output.close()
			input.close()
		}
	}
}
