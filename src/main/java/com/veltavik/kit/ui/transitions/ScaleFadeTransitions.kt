/*
 * Gives fragments scale-and-fade animations for entering, exiting and reentering. applyTransitions
 * installs Visibility subclasses on a fragment. Each one gets its Animator from
 * buildScaleFadeAnimator, passing alpha and scale ranges for its direction. Once the set finishes,
 * a listener writes those range ends back onto the view.
 */
package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.fragment.app.Fragment
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import java.util.concurrent.TimeUnit

/** Scale-and-fade transitions for fragments. */
object ScaleFadeTransitions {
    /**
     * Sets scale-fade enter, exit and reenter transitions on [fragment] and postpones its enter
     * transition with a zero timeout.
     */
    fun applyTransitions(fragment: Fragment) {
        fragment.enterTransition = ScaleFadeTransition()
        fragment.exitTransition = ScaleFadeExitTransition()
        fragment.reenterTransition = ScaleFadeReenterTransition()
        // With a zero timeout the enter transition is postponed and then released by the timer
        // almost at once, without waiting for an explicit startPostponedEnterTransition call.
        fragment.postponeEnterTransition(0, TimeUnit.MILLISECONDS)
    }

    /**
     * Scale 0.9: views appearing through the enter transition grow from it to full size, and views
     * disappearing through it shrink to it.
     */
    private const val largeScale = .9f
    /**
     * Scale 1.1: exiting views grow to it while fading, and reentering views shrink from it back
     * to full size.
     */
    private const val smallScale = 1.1f

    private class ScaleFadeTransition : Visibility() {
        override fun onAppear(
            sceneRoot: ViewGroup?,
            view: View,
            startValues: TransitionValues?,
            endValues: TransitionValues?,
        ): Animator {
            // Alpha stays at 1 on appear, so the entering view shows at once and only its scale
            // moves from 0.9 to 1.
            return buildScaleFadeAnimator(
                view,
                1f..1f,
                largeScale..1f,
            )
        }

        override fun onDisappear(
            sceneRoot: ViewGroup?,
            view: View,
            startValues: TransitionValues?,
            endValues: TransitionValues?,
        ): Animator {
            return buildScaleFadeAnimator(
                view,
                1f..0f,
                1f..largeScale,
            )
        }
    }

    private class ScaleFadeExitTransition : Visibility() {
        override fun onDisappear(
            sceneRoot: ViewGroup,
            view: View,
            startValues: TransitionValues?,
            endValues: TransitionValues?,
        ): Animator {
            // Exit fades out while enlarging to 1.1, the opposite of the enter transition's
            // onDisappear, which shrinks to 0.9.
            return buildScaleFadeAnimator(
                    view,
                    1f..0f,
                    1f..smallScale)
        }
    }

    private class ScaleFadeReenterTransition : Visibility() {
        override fun onAppear(
            sceneRoot: ViewGroup,
            view: View,
            startValues: TransitionValues?,
            endValues: TransitionValues?,
        ): Animator {
            return buildScaleFadeAnimator(
                    view,
                    1f..1f,
                    smallScale..1f,
            )
        }
    }

    /**
     * Alpha runs for 105 ms, half of the 210 ms scale, so a fade-out completes midway in time
     * through the scale; the set ends after 210 ms.
     */
    private fun buildScaleFadeAnimator(
        view: View,
        alphaRange: ClosedFloatingPointRange<Float>,
        scaleRange: ClosedFloatingPointRange<Float>,
    ): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, alphaRange.start, alphaRange.endInclusive)
                    .setDuration(105),
                ObjectAnimator.ofFloat(
                        view, View.SCALE_X, scaleRange.start, scaleRange.endInclusive)
                    .setDuration(210),
                ObjectAnimator.ofFloat(
                        view, View.SCALE_Y, scaleRange.start, scaleRange.endInclusive)
                    .setDuration(210),
            )
            // Set on the AnimatorSet, this interpolator is applied to every child animator, giving
            // all three the same curve.
            interpolator = PathInterpolator(0.15f, 0f, 0f, 1f)
            addListener(ScaleFadeEndListener(view, scaleRange, alphaRange))
        }
    }

    private class ScaleFadeEndListener(
        private val view: View,
        private val scaleRange: ClosedFloatingPointRange<Float>,
        private val alphaRange: ClosedFloatingPointRange<Float>,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        /**
         * Animator calls onAnimationEnd after a cancel too, so an interrupted transition still
         * leaves the range ends, for example scale 1 and alpha 1 after an appear.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.scaleX = scaleRange.endInclusive
            view.scaleY = scaleRange.endInclusive
            view.alpha = alphaRange.endInclusive
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
