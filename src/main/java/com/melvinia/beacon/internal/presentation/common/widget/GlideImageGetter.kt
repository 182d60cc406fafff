package com.melvinia.beacon.internal.presentation.common.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images of HTML shown in [textView] with Glide. Each image starts empty and is drawn
 * once it has loaded, scaled down to the text view's width.
 */
internal class GlideImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = DrawableHolder()
        if (source.isNullOrBlank()) return holder
        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val maxWidth = (textView.width - textView.paddingLeft - textView.paddingRight)
                    .takeIf { it > 0 } ?: resource.intrinsicWidth
                val width = resource.intrinsicWidth.coerceAtMost(maxWidth).coerceAtLeast(1)
                val height = if (resource.intrinsicWidth > 0) {
                    resource.intrinsicHeight * width / resource.intrinsicWidth
                } else {
                    resource.intrinsicHeight
                }
                resource.setBounds(0, 0, width, height.coerceAtLeast(1))
                holder.drawable = resource
                holder.setBounds(0, 0, width, height.coerceAtLeast(1))
                // Setting the text again makes the layout take the image's new size.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.drawable = null
            }
        })
        return holder
    }

    /** What the HTML span draws: the loaded image, nothing before. */
    private class DrawableHolder : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }
}
