package com.veltavik.components.drawer

import android.widget.TextView
import androidx.core.content.res.getColorOrThrow
import androidx.core.widget.TextViewCompat
import com.veltavik.components.R

/**
 * A [com.mikepenz.materialdrawer.model.b_2] that applies its colors and text appearances from the
 * theme rather than hard-coded values.
 */
abstract class ThemedDrawerItem<T, VH : com.mikepenz.materialdrawer.model.d>
  : com.mikepenz.materialdrawer.model.b_2<T, VH>() {
  /** Has the theme been applied to this drawer item? */
  private var themeApplied = false

  private var defaultTextAppearance: Int? = null
  private var selectedTextAppearance: Int? = null

  /** Apply the correct theme depending on whether the drawer item is currently selected. */
  override fun n(holder: VH, payloads: MutableList<Any>) {
    super.n(holder, payloads)

    // Attributes are read once, on the first bind. Later binds reuse the stored values.
    if (!themeApplied) {
      // Values come from the theme's drawerItemStyle, falling back to
      // BaseComponent_ThemedDrawerItem.
      val ta = holder.itemView.context.obtainStyledAttributes(
        null,
        R.styleable.AbstractThemedDrawerItem,
        R.attr.drawerItemStyle,
        R.style.BaseComponent_ThemedDrawerItem,
      )

      // getColorOrThrow throws if the resolved style lacks the attribute.
      Y(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_iconColor),
      )

      c0(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_selectedIconColor),
      )

      N(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_textColor),
      )

      M(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_selectedTextColor)
      )

      L(
        ta.getColorOrThrow(R.styleable.AbstractThemedDrawerItem_selectedColor),
      )

      Z(true)

      // -1 marks an absent attribute. The field then stays null, and no appearance is applied for
      // that state.
      ta.getResourceId(R.styleable.AbstractThemedDrawerItem_textAppearance, -1)
        .let { if (it != -1) { defaultTextAppearance = it } }

      ta.getResourceId(R.styleable.AbstractThemedDrawerItem_selectedTextAppearance, -1)
        .let { if (it != -1) { selectedTextAppearance = it } }

      // The TypedArray must not be read after recycle, so every value is extracted above.
      ta.recycle()

      themeApplied = true
    }

    val textView = holder.itemView.findViewById<TextView>(R.id.material_drawer_name)

    // If the matching appearance is null, the TextView keeps whatever appearance it already has.
    when {
      c() && selectedTextAppearance != null -> {
        TextViewCompat.setTextAppearance(textView, selectedTextAppearance!!)
      }
      !c() && defaultTextAppearance != null -> {
        TextViewCompat.setTextAppearance(textView, defaultTextAppearance!!)
      }
    }

    d0(holder)

    C(this, holder.itemView)
  }
}
