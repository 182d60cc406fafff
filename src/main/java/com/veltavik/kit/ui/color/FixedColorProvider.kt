package com.veltavik.kit.ui.color

import android.content.Context

import androidx.annotation.ColorInt

/* A color that is always resolved to the specified packed 32-bit ARGB [color]. */
class FixedColorProvider(@ColorInt private val color: Int) : ColorProvider {

    /**
     * The context is ignored; every call returns the same value.
     */
    override fun resolve(context: Context): Int = color
}
