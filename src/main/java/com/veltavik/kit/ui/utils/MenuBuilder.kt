/*
 * Builds a popup menu anchored to a view through chained calls that inflate a menu resource, add
 * items with their own callbacks, and change item titles or visibility before show.
 */
package com.veltavik.kit.ui.utils

import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu

class MenuBuilder(view: View, gravity: Int = Gravity.NO_GRAVITY) {

    private val popupMenu = PopupMenu(view.context, view, gravity)
    private val callbacks = mutableMapOf<Int, () -> Unit>()
    private var globalCallback: (Int) -> Unit = {}

    init {
        popupMenu.setOnMenuItemClickListener {
            // A click first runs the item's own callback, which exists only for items added
            // through addItem, then passes the item id to the global callback.
            callbacks.get(it.itemId)?.invoke()
            globalCallback(it.itemId)
            false
        }
    }

    fun inflateMenu(
        @MenuRes menu: Int,
        callback: (Int) -> Unit
    ) = apply {
        popupMenu.inflate(menu)
        // Each inflateMenu call replaces the previous global callback; until one is set, clicks
        // reach a no-op.
        globalCallback = callback
    }

    fun addItem(@StringRes title: Int, callback: () -> Unit) = apply {
        val item = popupMenu.menu.add(
            Menu.NONE,
            View.generateViewId(),
            Menu.NONE,
            title
        )
        callbacks[item.itemId] = callback
    }

    fun setItemTitle(
        id: Int,
        @StringRes title: Int
    ) = apply {
        // An id with no matching item is ignored, because findItem returns null.
        popupMenu.menu.findItem(id)?.setTitle(title)
    }

    fun setItemVisible(
        itemId: Int,
        visibility: Boolean
    ) = apply {
        popupMenu.menu.findItem(itemId)?.isVisible = visibility
    }

    fun show() {
        popupMenu.show()
    }
}
