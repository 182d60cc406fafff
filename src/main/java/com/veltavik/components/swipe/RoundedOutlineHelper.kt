package com.veltavik.components.swipe

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Helper class for toggling rounded corners on a view by clipping it
 * to a rounded outline.
 */
class RoundedOutlineHelper(private val view: View) {

  private var radius = 0f
  private val outlineProvider = RoundedOutlineProvider()

  init {
    view.outlineProvider = outlineProvider
    // Clipping makes the rounded outline cut the view's content as well as shape its shadow.
    view.clipToOutline = true
  }

  fun setRadius(radius: Float) {
    this.radius = radius
    // The provider reads radius only when the outline is rebuilt, so it must be invalidated for a
    // new radius to show.
    view.invalidateOutline()
  }

  private inner class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      outline.setRoundRect(
        0, 0, view.width, view.height, radius
      )
    }
  }
}
