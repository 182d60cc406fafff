/*
 * Widens a child's touch area from its parent by adding a TouchDelegate for the child to the
 * parent's DelegatingTouchDelegate, reusing it when present.
 */
package com.veltavik.kit.ui.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Creates a delegation for a touch event to pass from the parent view
 * to the child view.
 */
fun View.addTouchDelegation(child: View, bounds: (parentBounds: Rect, updatedBounds: Rect) -> Unit) {
    // Posted, so the hit rects are read later on the main thread rather than during this call.
    post {
        this.touchDelegate = when (val currentDelegate = touchDelegate) {
            is DelegatingTouchDelegate -> currentDelegate
            null -> DelegatingTouchDelegate(child)
            else -> DelegatingTouchDelegate(child).apply {
                // A plain delegate already set on the parent is kept, keyed by the parent, so it
                // is still tried first.
                addDelegate(this@addTouchDelegation, currentDelegate)
            }
        }.also { delegator ->
            val parentBounds = Rect()
            getHitRect(parentBounds)

            val childBounds = Rect()
            child.getHitRect(childBounds)

            // The callback edits childBounds in place, and that Rect becomes the touch area.
            bounds(parentBounds, childBounds)

            delegator.addDelegate(child, TouchDelegate(childBounds, child))
        }
    }
}
