package com.veltavik.kit.ui.color

import android.content.Context

import androidx.annotation.ColorRes

/* A color resource specification that is resolved from the color resource of the ID [colorRes]. */
class ColorResProvider(@ColorRes private val colorRes: Int) :
    ColorProvider {

    /**
     * Throws Resources.NotFoundException if colorRes does not exist.
     */
    override fun resolve(context: Context): Int = context.resources.getColor(colorRes)
}
