/*
 * Slides views in from their parent's bottom edge and out toward it, optionally only for one view
 * id. Both directions measure the gap from the view's top to the parent's bottom, and end
 * listeners restore translation and alpha afterwards.
 */
package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import com.veltavik.kit.extensions.dpToPx

class SlideFromBottomTransition(@IdRes targetId: Int = -1) : Visibility() {

    init {
        if (targetId != -1) {
            addTarget(targetId)
        }
    }

    /**
     * Parent height minus the view's y; for a 1000 px parent and a view at y 700 this gives 300.
     * The parent must be a ViewGroup or the cast throws.
     */
    private fun distanceToParentBottom(view: View): Float {
        val parentView = view.parent as ViewGroup
        return (parentView.height - view.y)
    }

    override fun onAppear(
        sceneRoot: ViewGroup?,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {
        // Offset by how far the view is from the bottom of its parent
        view.translationY = distanceToParentBottom(view)

        // Alpha animates from its current value, so a view that is already opaque only slides.
        val animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f),
            )
            addListener(AppearEndListener(view))
        }
        return animator
    }

    override fun onDisappear(
        sceneRoot: ViewGroup?,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {
        val offset = distanceToParentBottom(view)
        // More than 150 dp from the bottom, the view fades in place; closer, it slides down by the
        // gap, so a 300 px gap ends at translationY 300.
        val animator = if (offset > 150.dpToPx()) {
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        } else {
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, offset)
        }
        // Resets translation and alpha so the view is not left offset or transparent once the
        // transition ends.
        animator.addListener(DisappearEndListener(view))
        return animator
    }

    private class AppearEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            view.translationY = 0f
            view.alpha = 1f
        }

        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private class DisappearEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            view.translationY = 0f
            view.alpha = 1f
        }

        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
