/*
 * Animates a view's ColorDrawable background from its start color to its end color. Both capture
 * passes store the drawable and its color under two keys. createAnimator takes the drawable from
 * the end values and a color from each side. It returns an ARGB animator that drives
 * BackgroundColorProperty, or null when any value is missing.
 */
package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Transition to run animation on background colors of views.
 */
class RecolorTransition : Transition() {

    private fun captureValues(values: TransitionValues) {
        // Both entries are null when the background is not a ColorDrawable, which later makes
        // createAnimator return null for that view.
        values.values[BACKGROUND_KEY] = values.view.background as? ColorDrawable
        values.values[COLOR_KEY] = (values.view.background as? ColorDrawable)?.color
    }

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)


    private val backgroundProperty = BackgroundColorProperty(Int::class.javaPrimitiveType!!, "background_color")

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? {
        if (startValues == null || endValues == null) return null

        val colorDrawable = endValues.values[BACKGROUND_KEY] as? ColorDrawable  ?: return null
        val from: Int = startValues.values[COLOR_KEY] as? Int ?: return null
        val to: Int = endValues.values[COLOR_KEY] as? Int ?: return null
        // Equal colors yield no animator, so unchanged views are skipped.
        return if (from != to) ObjectAnimator.ofArgb(colorDrawable, backgroundProperty, from, to) else null
    }

    companion object {
        private const val BACKGROUND_KEY = "android:recolor:background"
        private const val COLOR_KEY = "android:recolor:color"
    }
}
