/*
 * Loads an image through Coil's shared image loader and returns it as a Bitmap, with a time limit
 * on the load.
 */
package com.veltavik.core

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.withTimeout
import org.threeten.bp.Duration

class ImageUtils(private val application: Application) {

    private val timeoutMillis = 30000L

    suspend fun getBitmap(uri: Uri, fallbackId: Int? = null, timeout: Duration? = null): Bitmap? =
        withTimeout(timeout?.toMillis() ?: timeoutMillis) {

            val request = ImageRequest
                .Builder(application)
                .data(uri).apply {
                    fallbackId?.let { fallback(it) }
                }.build()

            // A null drawable, or one that is not a BitmapDrawable, yields null.
            val result = Coil.imageLoader(application).execute(request)
            (result.drawable as? BitmapDrawable)?.bitmap
        }
}
