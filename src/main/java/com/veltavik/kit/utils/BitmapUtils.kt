/*
 * Downscales an encoded image stream to a target size, rotates it by its Exif orientation and
 * re-encodes it, and also tints and writes bitmaps. compressImageStream wraps the input in a
 * MarkableInputStream. withMark then lets the Exif reader, a bounds-only decode and the sampled
 * decode each start from the first byte. Both suspend functions encode through compressBitmap at
 * quality 80 on the IO dispatcher.
 */
package com.veltavik.kit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.exifinterface.media.ExifInterface
import com.veltavik.kit.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

class BitmapUtils(
    context: Context,
    dispatcherProvider: Dispatchers
) {

    private val quality: Int = 80

    private fun applyOrientation(exif: ExifInterface, matrix: Matrix) {
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Only the three pure rotations touch the matrix. Every other orientation, mirrored ones
        // included, returns early and leaves it unchanged.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> return
        }
        matrix.postRotate(degrees.toFloat())
    }

    private fun compressBitmap(bitmap: Bitmap, quality: Int, output: OutputStream) {
        // Bitmaps with alpha are encoded as PNG, which ignores quality, and opaque ones as JPEG.
        if (bitmap.hasAlpha()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, output)
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        }
    }

    /**
     * The dispatcher is fully qualified because the imported Dispatchers names the kit's own type.
     */
    suspend fun compressImageStream(input: InputStream, size: Int, output: OutputStream): Unit = withContext(kotlinx.coroutines.Dispatchers.IO) {

        val markable = MarkableInputStream(input)

        val exif = markable.withMark { ExifInterface(this) }

        val options = markable.withMark {
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeStream(markable, null, this)
            }
        }

        var width = options.outWidth
        var height = options.outHeight

        var inSampleSize = 1

        // Halves while both halves still reach size, so neither side ends below size. For example,
        // 4000x3000 with size 1000 stops at inSampleSize 2, which is 2000x1500.
        while (width / 2 >= size && height / 2 >= size) {
            width /= 2
            height /= 2
            inSampleSize *= 2
        }

        val scaleAdjusted = markable.withMark {
            val scaledOptions = BitmapFactory.Options().apply {
                this.inSampleSize = inSampleSize
            }

            BitmapFactory.decodeStream(markable, null, scaledOptions)
        }

        // When the sampled decode yields null, nothing is written to output.
        scaleAdjusted?.let {
            input.close()
            markable.close()

            val matrix = Matrix()

            val largestSize = max(it.width, it.height)

            // Makes the longest side exactly size: 1000/2000 = 0.5 gives 1000x750. Rotation is
            // posted afterwards, so it acts on the scaled image.
            val scale = size.toFloat() / largestSize
            matrix.postScale(scale, scale)

            applyOrientation(exif, matrix)

            val scaledBitmap = Bitmap.createBitmap(scaleAdjusted, 0, 0, scaleAdjusted.width, scaleAdjusted.height, matrix, true)

            // createBitmap can return the same instance, so the source is recycled only when a new
            // bitmap was made.
            if (scaledBitmap !== scaleAdjusted) scaleAdjusted.recycle()

            compressBitmap(scaledBitmap, quality, output)
            scaledBitmap.recycle()
        }
    }

    fun tint(src: Bitmap, color: Int): Bitmap {
        val result = Bitmap.createBitmap(src.width, src.height, src.config!!)
        val canvas = Canvas(result)
        val paint = Paint().apply {
            // SRC_IN keeps each pixel's alpha from src and replaces its colour with color. The !!
            // above throws when src has no config.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        canvas.drawBitmap(src, 0.0f, 0.0f, paint)
        return result
    }

    suspend fun writeToStream(output: OutputStream, bitmap: Bitmap) = withContext(kotlinx.coroutines.Dispatchers.IO) {
        compressBitmap(bitmap, quality, output)
    }
}
