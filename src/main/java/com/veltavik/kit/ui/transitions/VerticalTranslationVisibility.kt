package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/**
 * A visibility transition that applies a vertical translation to a view before translating it
 * to its "default position," creating a "bubble up" effect as the view appears.
 */
class VerticalTranslationVisibility(
    private val translationBeforeAppearing: Float,
) : Visibility() {
    override fun onAppear(
        sceneRoot: ViewGroup?,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {
        // Offset is applied before the animator is built, so the view never shows at rest first
        // and the animation starts from this value.
        view.translationY = translationBeforeAppearing
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, 0f)
    }

    override fun onDisappear(
        sceneRoot: ViewGroup?,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {
        // Resets translation only when the animation ends, so a view shown again is not left
        // offset.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, translationBeforeAppearing)
            .onAnimator(end = { view.translationY = 0f })
    }
}
