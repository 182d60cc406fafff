package com.veltavik.components.overlay.window

import android.view.View

/**
 * Manipulate window overlays used by the [NorthCoordinator]
 */
interface WindowController {

  /**
   * Add a [View] to the window manager
   */
  fun addView(view: View, width: Int, height: Int)

  /**
   * Set all interaction flags for window in a single call
   *
   * @param view window to update
   * @param touchable whether the window can receive touches
   * @param focusable whether the window can receive focus
   */
  fun setInteractionFlags(
    view: View,
    touchable: Boolean,
    focusable: Boolean,
  )

  /**
   * Position view at specified coordinates. Ignore x or y when value is [Int.MIN_VALUE].
   *
   * @param view window to move
   * @param x x coordinate from top start, or [Int.MIN_VALUE]
   * @param y y coordinate from top start, or [Int.MIN_VALUE]
   */
  fun moveView(view: View, x: Int, y: Int)

  /**
   * Toggle dimming backdrop corresponding to the associated layout
   */
  fun setDimmed(view: View, dimmed: Boolean)

  /**
   * Resize view to its desired dimensions. Ignore width or height when value is [Int.MIN_VALUE].
   *
   * @param view window to resize
   * @param width layout width, or [Int.MIN_VALUE]
   * @param height layout height, or [Int.MIN_VALUE]
   */
  fun resizeView(view: View, width: Int, height: Int)

  /**
   * Remove all views added.
   */
  fun removeAllViews()

  /**
   * Left empty so other code can declare extension functions on WindowController's companion, such
   * as factories.
   */
  companion object
}
