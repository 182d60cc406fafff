/*
 * Keeps a focused view's touch gesture from being intercepted by its parent until the finger
 * lifts.
 */
package com.veltavik.kit.ui.utils

import android.view.MotionEvent
import android.view.View

internal object FocusTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        if (!v.isFocused) return false
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the view's own touch handling still run.
        return false
    }
}
