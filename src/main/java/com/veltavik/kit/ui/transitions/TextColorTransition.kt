/*
 * Animates a TextView's text color between captured start and end colors. Both capture passes
 * store the current color and the full ColorStateList. createAnimator builds an ARGB-evaluated
 * animator only when the two current colors differ, and its listener then puts back the end
 * ColorStateList.
 */
package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionValues

/** Generic transition which animates a TextView's textColor using a [ArgbEvaluator]. */
class TextColorTransition : Transition() {

    companion object {
        private const val PROPNAME_TEXT_COLOR = "android:recolor:currentTextColor"
        private const val PROPNAME_STATE_TEXT_COLORS = "android:recolor:stateTextColor"
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    /**
     * Views other than TextViews record nothing here, and createAnimator's TextView check skips
     * them.
     */
    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view is TextView) {
            transitionValues.values[PROPNAME_TEXT_COLOR] = view.currentTextColor
            transitionValues.values[PROPNAME_STATE_TEXT_COLORS] = view.textColors
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? {
        startValues ?: return null
        endValues ?: return null
        val view = endValues.view
        if (view !is TextView) return null
        val startTextColor = startValues.values[PROPNAME_TEXT_COLOR] as Int
        val endTextColor = endValues.values[PROPNAME_TEXT_COLOR] as Int
        val endStateTextColors = endValues.values[PROPNAME_STATE_TEXT_COLORS] as ColorStateList
        var anim: Animator? = null
        // Equal current colors return null, so no animator runs even if the two ColorStateLists
        // differ in other states.
        if (startTextColor != endTextColor) {
            // The property name makes ObjectAnimator call setTextColor with each interpolated ARGB
            // value, which replaces the view's ColorStateList with a single color.
            anim =
                ObjectAnimator.ofObject(view, "textColor", ArgbEvaluator(), startTextColor, endTextColor)
                    .also { anim -> anim.addListener(TextColorEndListener(view, endStateTextColors)) }
        }
        return anim
    }

    private class TextColorEndListener(
        private val view: TextView,
        private val list: ColorStateList,
    ) : Animator.AnimatorListener {
        /**
         * Restores the end ColorStateList so state-dependent colors, such as pressed or disabled,
         * apply again after the animation.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.setTextColor(list)
        }

        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
