/*
 * Provides a drawer item drawn with the component's primary layout, plus a factory that sets its
 * name, icon and selectability. The factory wraps a no-argument click callback in a listener, so
 * the drawer library's item-click interface can run it.
 */
package com.veltavik.components.drawer

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.veltavik.components.R

/**
 * A clickable primary drawer item.
 */
class PrimaryDrawerItem : ThemedDrawerItem<PrimaryDrawerItem, com.mikepenz.materialdrawer.model.BaseViewHolder>() {
  override fun getType(): Int = R.id.material_drawer_item_primary

  @LayoutRes
  override fun getLayoutRes(): Int = R.layout.component_material_drawer_item_primary

  override fun getViewHolder(v: View): com.mikepenz.materialdrawer.model.BaseViewHolder {
    return com.mikepenz.materialdrawer.model.BaseViewHolder(v)
  }

  companion object {
    /**
     * Create an item that invokes [clickCallback] when clicked.
     */
    fun create(
      @StringRes name: Int,
      @DrawableRes icon: Int,
      selectable: Boolean = false,
      clickCallback: () -> Unit,
    ): PrimaryDrawerItem =
      PrimaryDrawerItem().apply {
        withName(name)
        withIcon(icon)
        // Items are not selectable unless the caller passes true, so by default a click does not
        // leave the item shown as selected.
        withSelectable(selectable)
        withOnDrawerItemClickListener(PrimaryClickListener(clickCallback))
      }

    /**
     * Ignores the view, position and item arguments; every click runs the same callback and
     * reports it as handled.
     */
    private class PrimaryClickListener(private val callback: () -> Unit) : com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener {
      override fun onItemClick(
        view: View?,
        position: Int,
        drawerItem: com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<*, *>
      ): Boolean {
        callback()
        return true // treat this click as having consumed it
      }
    }
  }
}
