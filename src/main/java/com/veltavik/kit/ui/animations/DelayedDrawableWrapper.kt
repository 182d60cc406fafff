package com.veltavik.kit.ui.animations

import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

/**
 * A wrapper that skips state change animations for a fixed time after the drawable was created.
 */
class DelayedDrawableWrapper(drawable: Drawable, private val jumpDelay: Int = 500) : DrawableWrapperCompat(drawable) {

    /**
     * The window starts when the wrapper is constructed, not when it is first drawn.
     */
    private val startTime = System.currentTimeMillis()

    override fun setState(stateSet: IntArray): Boolean {
        val result = super.setState(stateSet)
        val currentTime = System.currentTimeMillis()

        // jumpDelay is in milliseconds; with 500, a state change 300 ms after creation jumps
        // instead of animating.
        if (currentTime - startTime < jumpDelay) {
            jumpToCurrentState()
        }

        return result
    }
}
