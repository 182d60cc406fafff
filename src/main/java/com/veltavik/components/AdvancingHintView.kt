package com.veltavik.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible

/**
 * A hint that holds several messages and shows them one at a time: a tap advances to the next
 * message, and after the last one the view hides.
 */
class AdvancingHintView(context: Context, attrs: AttributeSet?) : HintView(context, attrs) {
  private val hints = mutableListOf<Pair<String, HintViewStyle>>()
  private var index = 0

  init {
    isVisible = false
    setOnClickListener { advance() }
  }

  /**
   * Drops every queued message and hides the view.
   */
  fun reset() {
    hints.clear()
    index = 0
    isVisible = false
  }

  fun addHint(message: String, style: HintViewStyle) {
    hints.add(message to style)
  }

  /**
   * Shows the first queued message; with none queued the view stays hidden.
   */
  fun show() {
    index = 0
    display()
  }

  private fun advance() {
    index++
    display()
  }

  private fun display() {
    val hint = hints.getOrNull(index)
    isVisible = hint != null
    if (hint != null) {
      setText(hint.first)
      setArrowPosition(hint.second.corner)
    }
  }
}
