package com.melvinia.beacon.internal.presentation.extensions.view

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/** Tints drawables with a single colour. */
internal object DrawableTinter {

    /** Tints [drawable] in place with [color]. */
    fun tint(drawable: Drawable, @ColorInt color: Int) {
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), color)
    }
}
