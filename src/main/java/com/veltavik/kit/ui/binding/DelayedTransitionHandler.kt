/*
 * Runs a fade-and-bounds transition on the root view before a rebind, but only once binding has
 * settled. The first onPreBind sets the earliest time transitions may run, now plus delay. Later
 * rebinds animate only if isAnimatable returns true, a bind has completed, the root has been laid
 * out and that time has passed. Subclasses can change the root group, the transition or the check.
 */
package com.veltavik.kit.ui.binding

import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding

import com.veltavik.kit.ui.transitions.FadeAndBoundsTransition
import com.veltavik.kit.ui.transitions.transitionWith

import org.threeten.bp.Duration
import org.threeten.bp.Instant

open class DelayedTransitionHandler<T : ViewDataBinding>(
    private val delay: Duration = Duration.ZERO,
) : BindingHandler<T>() {
    private var animatableTime: Instant? = null

    override fun onPreBind(binding: T, bound: Boolean) {
        val animateAfter = this.animatableTime
        if (animateAfter == null) {
            // The first bind only records from when on transitions may run.
            animatableTime = Instant.now() + delay
            return
        } else if (!isAnimatable()) {
            return
        } else if (!bound) {
            return
        } else if (!ViewCompat.isLaidOut(binding.root)) {
            return
        } else if (animateAfter > Instant.now()) {
            return
        } else {
            runTransition(getRootGroup(binding), binding)
        }
    }

    /**
     * Casts the binding root to ViewGroup, so a root that is not a ViewGroup throws
     * ClassCastException here.
     */
    open fun getRootGroup(binding: T): ViewGroup {
        return binding.root as ViewGroup
    }

    open fun runTransition(root: ViewGroup, binding: T) {
        root.transitionWith(FadeAndBoundsTransition())
    }

    open fun isAnimatable(): Boolean {
        return true
    }
}
