/*
 * Exposes a ColorDrawable's color as an Int property, so an ObjectAnimator can read and write it
 * through get and set.
 */
package com.veltavik.kit.ui.transitions

import android.graphics.drawable.ColorDrawable
import android.util.Property

class BackgroundColorProperty(
    type: Class<Int>,
    name: String
) : Property<ColorDrawable, Int>(type, name) {
    override fun get(obj: ColorDrawable): Int {
        return obj.color
    }

    fun setBackgroundColor(obj: ColorDrawable, value: Int) {
        obj.color = value
    }

    override fun set(obj: ColorDrawable, value: Int) {
        setBackgroundColor(obj, value)
    }
}
