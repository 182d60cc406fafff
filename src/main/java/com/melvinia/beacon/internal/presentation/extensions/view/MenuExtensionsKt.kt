/*
 * Tints the icon of each menu item and skips items that have no icon.
 */
package com.melvinia.beacon.internal.presentation.extensions.view

import android.view.Menu
import androidx.annotation.ColorInt

internal fun Menu.tintItems(@ColorInt colorTinting: Int) {
    for (index in 0 until size()) {
        getItem(index).icon?.apply {
            // The icon is mutated first, so other users of the drawable keep their tint.
            mutate()
            DrawableTinter.tint(this, colorTinting)
        }
    }
}
