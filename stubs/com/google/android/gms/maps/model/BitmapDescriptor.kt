/**
 * Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory (play-services-maps needs
 * Google Play services and its renderer, which this machine lacks): a marker icon given as a
 * bitmap, or as a drawable resource that is decoded with the map view's context when first drawn.
 */
package com.google.android.gms.maps.model

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt

class BitmapDescriptor internal constructor(private var image: Bitmap?, private val resId: Int) {
    private var decoded = image != null

    /** The icon's bitmap, or null when the resource cannot be turned into one. */
    internal fun bitmap(context: Context): Bitmap? {
        if (!decoded) {
            decoded = true
            image = decode(context)
        }
        return image
    }

    /** Decodes an image resource; other drawables (vectors, shapes) are drawn into a bitmap. */
    private fun decode(context: Context): Bitmap? = try {
        BitmapFactory.decodeResource(context.resources, resId)
            ?: AppCompatResources.getDrawable(context, resId)?.let { drawable ->
                val fallback = (48 * context.resources.displayMetrics.density).roundToInt()
                val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: fallback
                val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: fallback
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(it))
                }
            }
    } catch (e: Resources.NotFoundException) {
        null
    }
}

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resId: Int): BitmapDescriptor = BitmapDescriptor(null, resId)

    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap, 0)
}
