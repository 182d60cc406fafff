package com.veltavik.kit.ui.transitions

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.TransitionSet

/**
 * Constructs a transition set, and optionally sets a duration.
 */
open class StandardTransitionSet<T : Any>(setDuration: Boolean = true) : TransitionSet() {

    /**
     * Without setDuration, child transitions keep their own durations; all children always run
     * together.
     */
    init {
        if (setDuration) duration = 350L
        interpolator = FastOutSlowInInterpolator()
        setOrdering(ORDERING_TOGETHER)
    }
}
