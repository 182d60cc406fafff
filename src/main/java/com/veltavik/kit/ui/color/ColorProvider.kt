package com.veltavik.kit.ui.color

import android.content.Context
import android.graphics.Color

/** A color resource specification that can be resolved within a [Context]. */
interface ColorProvider {

    /** Resolves a color (represented as packed 32-bit ARGB) from this color provider. */
    fun resolve(context: Context): Int

    companion object {

        /**
         * A transparent fallback, so an unset color draws nothing.
         */
        val default: ColorProvider = FixedColorProvider(Color.TRANSPARENT)
    }
}
