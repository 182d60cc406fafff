/*
 * Serves as a base for drawer items that take their icon, text and selection colors and optional
 * text appearances from the drawerItemStyle theme attribute. The attributes are read on the first
 * bind and cached in the item. Every bind then applies the text appearance that matches the
 * selection state, then runs the library's bind helper and post-bind hook.
 */
package com.veltavik.components.drawer

import android.widget.TextView
import androidx.core.content.res.getColorOrThrow
import androidx.core.widget.TextViewCompat
import com.veltavik.components.R

/**
 * A [com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem] that applies its colors and text appearances from the
 * theme rather than hard-coded values.
 */
abstract class ThemedDrawerItem<T, VH : com.mikepenz.materialdrawer.model.BaseViewHolder>
  : com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem<T, VH>() {
  /** Has the theme been applied to this drawer item? */
  private var themeApplied = false

  /**
   * Null means the style defines no appearance for that state.
   */
  private var defaultTextAppearance: Int? = null
  private var selectedTextAppearance: Int? = null

  /** Apply the correct theme depending on whether the drawer item is currently selected. */
  override fun bindView(holder: VH, payloads: MutableList<Any>) {
    super.bindView(holder, payloads)

    // The theme is resolved once per item, not once per view, so later binds reuse the colors from
    // the first context.
    if (!themeApplied) {
      // With no attribute set, values come from the theme's drawerItemStyle, or from the default
      // style if that attribute is unset.
      val ta = holder.itemView.context.obtainStyledAttributes(
        null,
        R.styleable.AbstractThemedDrawerItem,
        R.attr.drawerItemStyle,
        R.style.BaseComponent_ThemedDrawerItem,
      )

      // getColorOrThrow throws when a color is missing, so the resolved style must define all five
      // colors.
      withIconColor(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_iconColor),
      )

      withSelectedIconColor(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_selectedIconColor),
      )

      withTextColor(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_textColor),
      )

      withSelectedTextColor(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_selectedTextColor)
      )

      withSelectedColor(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_selectedColor),
      )

      withIconTintingEnabled(true)

      // A result of -1 means the style has no appearance, and the field then stays null.
      ta.getResourceId(R.styleable.AbstractThemedDrawerItem_textAppearance, -1)
        .let { if (it != -1) { defaultTextAppearance = it } }

      ta.getResourceId(R.styleable.AbstractThemedDrawerItem_selectedTextAppearance, -1)
        .let { if (it != -1) { selectedTextAppearance = it } }

      ta.recycle()

      themeApplied = true
    }

    val textView = holder.itemView.requireViewById<TextView>(R.id.material_drawer_name)

    // If the appearance for the current state is null, neither branch runs and the text view keeps
    // its existing appearance.
    when {
      isSelected() && selectedTextAppearance != null -> {
        TextViewCompat.setTextAppearance(textView, selectedTextAppearance!!)
      }
      !isSelected() && defaultTextAppearance != null -> {
        TextViewCompat.setTextAppearance(textView, defaultTextAppearance!!)
      }
    }

    bindViewHelper(holder)

    onPostBindView(this, holder.itemView)
  }
}
