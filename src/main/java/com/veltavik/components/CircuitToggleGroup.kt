/*
 * Lays out MaterialButton children in equal columns inside a horizontal LinearLayout held by the
 * card, and keeps at most one checked. Each button reports to this group, which unchecks the
 * others and passes the checked id, or null, to the listener.
 */
package com.veltavik.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.veltavik.kit.extensions.dpToPx
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Displays a group of [MaterialButton]s. Only one item can be checked at any given time. There
 * can also be a case where no item is checked when [selectionRequired] is false.
 */
class CircuitToggleGroup(
  context: Context,
  attrs: AttributeSet?
) : MaterialCardView(context, attrs), MaterialButton.OnCheckedChangeListener {
  private val container = LinearLayout(this.context)
  private var selectionRequired = true
  private var listener: (Int?) -> Unit = {}
  private var programmatic = false

  /**
   * Rebuilt from the container on each access, so the spacer Views between buttons are skipped.
   */
  private val buttons: List<MaterialButton>
    get() = container.children.filterIsInstance<MaterialButton>().toList()

  init {
    // The addView override below sees the container and gives it to the card, and every later
    // child goes into the container.
    addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
    if (child == container) {
      super.addView(child, index, params)
      return
    }
    // A child that is not a button throws IllegalArgumentException. The first button starts
    // checked, and its state is set before this group listens, so no callback fires.
    require(child is MaterialButton) { "Child $child is not a Material Button" }
    // make first child checked
    child.isChecked = buttons.isEmpty()
    if (container.childCount > 0) {
      // A 4dp spacer goes before each button but the first. Three buttons give button, spacer,
      // button, spacer, button.
      container.addView(View(context), LinearLayout.LayoutParams(4.dpToPx(), 4.dpToPx()))
    }
    container.addView(child, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 1F })
    child.addOnCheckedChangeListener(this)
  }

  override fun onCheckedChanged(button: MaterialButton, checked: Boolean) {
    if (checked) {
      programmatic = true
      // Unchecking the others re-enters this method with checked false, and since this button
      // stays checked, those calls do nothing.
      buttons.filterNot { it == button }.forEach { it.isChecked = false }
      listener(button.id)
    } else {
      // in case where we have no selected item
      if (buttons.none { it.isChecked }) {
        // Re-checking re-enters the checked branch, which reports this id again.
        if (selectionRequired) button.isChecked = true else listener(null)
      }
    }
  }

  fun setCheckedId(id: Int) {
    programmatic = true
    // The id must match a child button, or the non-null assertion throws.
    buttons.firstOrNull { it.id == id }!!.isChecked = true
  }

  fun setListener(listener: (Int?) -> Unit) {
    this.listener = listener
  }

  fun setSelectionRequired(selectionRequired: Boolean) {
    this.selectionRequired = selectionRequired
    // Once setCheckedId or any check has set programmatic, this no longer clears the buttons.
    if (programmatic) return
    // uncheck all buttons
    buttons.forEach { it.isChecked = false }
  }
}
