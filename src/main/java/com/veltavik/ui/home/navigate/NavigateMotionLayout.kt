package com.veltavik.ui.home.navigate

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.veltavik.kit.ui.layouts.StatefulMotionLayout

/**
 * A [StatefulMotionLayout] that allows for an offset in touch coordinates.
 * The offset is reset once the current gesture ends or is cancelled.
 */
class NavigateMotionLayout(
  context: Context,
  attrs: AttributeSet?
): StatefulMotionLayout(context, attrs) {
  private var touchYOffset = 0f

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Shifts the event in place before super sees it.
    val appliedOffset = touchYOffset
    ev.offsetLocation(0f, appliedOffset)
    val handled = super.dispatchTouchEvent(ev)
    ev.offsetLocation(0f, -appliedOffset)
    // Reset only after UP or CANCEL is dispatched, so every event of the gesture, including the
    // last, gets the same offset.
    if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
      touchYOffset = 0f
    }
    return handled
  }

  fun setTouchYOffset(offset: Float) {
    touchYOffset = offset
  }
}
