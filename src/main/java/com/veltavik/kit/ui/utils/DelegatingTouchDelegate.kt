package com.veltavik.kit.ui.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * A touch delegate that passes each touch event to the added touch
 * delegates of visible views, in insertion order, until one of them
 * handles it.
 */
class DelegatingTouchDelegate(view: View) : TouchDelegate(Rect(), view) {
    /**
     * A LinkedHashMap keeps insertion order; re-adding a view replaces its delegate but keeps its
     * original position.
     */
    private val delegates = mutableMapOf<View, TouchDelegate>()

    fun addDelegate(view: View, delegate: TouchDelegate) {
        delegates[view] = delegate
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        delegates.forEach { (view, delegate) ->
            if (view.visibility != View.VISIBLE) return@forEach
            // A delegate may shift the event location, so the original coordinates are restored
            // before each try.
            event.setLocation(x, y)
            if (delegate.onTouchEvent(event)) return true
        }
        return false
    }
}
