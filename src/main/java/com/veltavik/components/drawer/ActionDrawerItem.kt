/*
 * Builds a drawer item whose trailing icon opens a popup menu made from callbacks registered with
 * addCallback. The icon is tinted with the icon colors the themed base class resolves, and the
 * tint switches when the item is selected.
 */
package com.veltavik.components.drawer

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.veltavik.components.R
import com.veltavik.kit.ui.utils.MenuBuilder

/**
 * A [ThemedDrawerItem] which has an action button that shows a pop-up menu.
 */
class ActionDrawerItem : ThemedDrawerItem<ActionDrawerItem, ActionDrawerItem.ActionViewHolder>() {
  private val layoutId = R.layout.component_material_drawer_item_action

  private val itemId = R.id.material_drawer_item

  /**
   * Optional menu callbacks, keyed by their labels.
   */
  private val callbacks = mutableMapOf<Int, () -> Unit>()

  override fun getType(): Int = itemId

  override fun getLayoutRes(): Int = layoutId

  override fun bindView(holder: ActionViewHolder, payloads: MutableList<Any>) {
    super.bindView(holder, payloads)

    val context = holder.itemView.context

    val iconColor = getIconColor(context)
    val selectedIconColor = getSelectedIconColor(context)

    // The tint is chosen on every bind, so the icon follows the item's current selection state.
    if (isSelected()) {
      holder.moreIcon.setColorFilter(selectedIconColor)
    } else {
      holder.moreIcon.setColorFilter(iconColor)
    }

    // The menu is rebuilt on each click from the current map, so callbacks added after binding
    // still show; a disabled item ignores the click.
    holder.moreIcon.setOnClickListener { view ->
      if (!isEnabled) return@setOnClickListener

      val builder = MenuBuilder(view, Gravity.TOP or Gravity.END)
      callbacks.forEach { builder.addItem(it.key, it.value) }
      builder.show()
    }
  }

  override fun getViewHolder(v: View): ActionViewHolder {
    return ActionViewHolder(v)
  }

  /**
   * Add an item to the callback menu.
   */
  fun addCallback(@StringRes id: Int, callback: () -> Unit): ActionDrawerItem {
    callbacks[id] = callback
    return this
  }

  inner class ActionViewHolder(itemView: View) : com.mikepenz.materialdrawer.model.BaseViewHolder(itemView) {
    /**
     * requireViewById throws if the layout lacks this view.
     */
    val moreIcon: ImageView = itemView.requireViewById(R.id.material_drawer_more)
  }
}
