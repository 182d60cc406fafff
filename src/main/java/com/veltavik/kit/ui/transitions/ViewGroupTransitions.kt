/*
 * Helpers for running a transition on this view group.
 */
package com.veltavik.kit.ui.transitions

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

fun ViewGroup.endTransitions() = TransitionManager.endTransitions(this)

fun ViewGroup.transitionWith(transition: Transition) {
    // Running transitions are ended first, before the new one begins.
    endTransitions()
    TransitionManager.beginDelayedTransition(this@transitionWith, transition)
}
