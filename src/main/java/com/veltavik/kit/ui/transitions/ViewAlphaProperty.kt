/*
 * Animates a view's alpha between captured values, first setting the view to the start value.
 */
package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class ViewAlphaProperty : SinglePropTransition<View, Float?>(View::class.java) {

    override fun getProp(view: View): Float = view.alpha

    override fun createAnimator(view: View, from: Float?, to: Float?): Animator? {
        // A null start or target gives no animator.
        if (from == null) return null
        view.alpha = from
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to ?: return null)
    }
}
