/*
 * Implements WindowController on top of the platform WindowManager. addView records each view and
 * adds it as an overlay window at the top-start corner, at first not focusable. The other methods
 * read the window's current LayoutParams from the view, change its flags, position or size, and
 * push them back with updateViewLayout. removeAllViews detaches every recorded view.
 */
package com.veltavik.components.overlay.window

import android.os.Build.VERSION.SDK_INT
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.veltavik.kit.extensions.bitwiseAndNot
import com.veltavik.kit.extensions.bitwiseOr

class WindowManagerController(
  private val windowManager: WindowManager,
) : WindowController {

  /**
   * Tracks the views added through addView so that removeAllViews can detach them.
   */
  private val views = mutableListOf<View>()

  override fun addView(view: View, width: Int, height: Int) {
    views.add(view)

    val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
      .bitwiseOr(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
      .bitwiseOr(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)

    // Overlays need TYPE_APPLICATION_OVERLAY from API 26; older releases use TYPE_PHONE.
    val type = if (SDK_INT >= 26) {
      WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
      WindowManager.LayoutParams.TYPE_PHONE
    }

    val windowParams = WindowManager.LayoutParams(width, height, type, flags, -3)
    windowParams.gravity = Gravity.START or Gravity.TOP
    // dimAmount takes effect only once setDimmed sets FLAG_DIM_BEHIND.
    windowParams.dimAmount = 0.5F

    if (SDK_INT >= 28) {
      windowParams.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    windowManager.addView(view, windowParams)
  }

  override fun setInteractionFlags(view: View, touchable: Boolean, focusable: Boolean) {
    // The cast expects a view added through addView, whose layoutParams are
    // WindowManager.LayoutParams; any other view throws ClassCastException.
    val windowParams = view.layoutParams as WindowManager.LayoutParams

    if (focusable) {
      windowParams.flags =
        windowParams.flags.bitwiseAndNot(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    } else {
      windowParams.flags =
        windowParams.flags.bitwiseOr(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    if (touchable) {
      windowParams.flags =
        windowParams.flags.bitwiseAndNot(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
      windowParams.flags =
        windowParams.flags.bitwiseOr(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    windowManager.updateViewLayout(view, windowParams)
  }

  override fun moveView(view: View, x: Int, y: Int) {
    val windowParams = view.layoutParams as WindowManager.LayoutParams

    // Int.MIN_VALUE leaves that coordinate unchanged; for example, moveView(v, 120, Int.MIN_VALUE)
    // updates only x.
    if (x != Int.MIN_VALUE) windowParams.x = x
    if (y != Int.MIN_VALUE) windowParams.y = y

    windowManager.updateViewLayout(view, windowParams)
  }

  override fun setDimmed(view: View, dimmed: Boolean) {
    val windowParams = view.layoutParams as WindowManager.LayoutParams
    if (dimmed) {
      windowParams.flags = windowParams.flags.bitwiseOr(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    } else {
      windowParams.flags = windowParams.flags.bitwiseAndNot(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
    windowManager.updateViewLayout(view, windowParams)
  }

  override fun resizeView(view: View, width: Int, height: Int) {
    val windowParams = view.layoutParams as WindowManager.LayoutParams

    if (width != Int.MIN_VALUE) windowParams.width = width
    if (height != Int.MIN_VALUE) windowParams.height = height

    windowManager.updateViewLayout(view, windowParams)
  }

  override fun removeAllViews() {
    val each = views.iterator()

    while (each.hasNext()) {
      val view = each.next()
      // The view leaves the list before removeView, so a throwing removeView does not leave it
      // listed.
      each.remove()
      windowManager.removeView(view)
    }
  }
}
