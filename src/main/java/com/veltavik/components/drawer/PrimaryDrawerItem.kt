package com.veltavik.components.drawer

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.veltavik.components.R

/**
 * A clickable primary drawer item.
 */
class PrimaryDrawerItem : ThemedDrawerItem<PrimaryDrawerItem, com.mikepenz.materialdrawer.model.d>() {
  /**
   * This id is shared by every PrimaryDrawerItem instance.
   */
  override fun b(): Int = R.id.material_drawer_item_primary

  @LayoutRes
  override fun f(): Int = R.layout.component_material_drawer_item_primary

  override fun A(v: View): com.mikepenz.materialdrawer.model.d {
    return com.mikepenz.materialdrawer.model.d(v)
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
        // selectable defaults to false, so plain action items are not selectable unless asked.
        a0(name)
        X(icon)
        I(selectable)
        G(PrimaryClickListener(clickCallback))
      }

    /**
     * The view, position and item arguments are ignored, because the callback takes no parameters.
     */
    private class PrimaryClickListener(private val callback: () -> Unit) : com.mikepenz.materialdrawer.b_2.b_3 {
      override fun a(
        view: View?,
        position: Int,
        drawerItem: com.mikepenz.materialdrawer.model.g.a<*>
      ): Boolean {
        callback()
        return true // treat this click as having consumed it
      }
    }
  }
}
