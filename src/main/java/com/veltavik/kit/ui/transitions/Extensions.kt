/*
 * Adds lambda-based listener helpers for Animator and Transition, where any callback left unset
 * does nothing.
 */
package com.veltavik.kit.ui.transitions

import android.animation.Animator
import androidx.transition.Transition

/**
 * Returns the same animator, so a call such as ObjectAnimator.ofFloat(...).onAnimator(end = { ...
 * }) can still be started or chained.
 */
fun Animator.onAnimator(
    start: () -> Unit = {},
    repeat: () -> Unit = {},
    cancel: () -> Unit = {},
    end: () -> Unit = {},
) = apply {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = start()
        override fun onAnimationEnd(animation: Animator) = end()
        override fun onAnimationCancel(animation: Animator) = cancel()
        override fun onAnimationRepeat(animation: Animator) = repeat()
    })
}

/**
 * Returns the transition that addListener yields, so the call can be chained.
 */
fun Transition.onTransition(
    start: () -> Unit = {},
    pause: () -> Unit = {},
    resume: () -> Unit = {},
    cancel: () -> Unit = {},
    end: () -> Unit = {},
) = addListener(object : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = start()
    override fun onTransitionEnd(transition: Transition) = end()
    override fun onTransitionCancel(transition: Transition) = cancel()
    override fun onTransitionPause(transition: Transition) = pause()
    override fun onTransitionResume(transition: Transition) = resume()
})!!
