/*
 * Registers an end listener on a DynamicAnimation that runs block once the animation ends or is
 * canceled.
 */
package com.veltavik.kit.ui.animations

import androidx.dynamicanimation.animation.DynamicAnimation

fun <T : DynamicAnimation<T>> DynamicAnimation<T>.doOnEnd(block: () -> Unit) {
    addEndListener(object : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            // Removing the listener first stops later runs from calling block again.
            removeEndListener(this)
            block()
        }
    })
}
