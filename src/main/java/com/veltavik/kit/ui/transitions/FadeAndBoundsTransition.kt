/*
 * Bundles a Fade and a ChangeBounds into one transition set that fades views and animates their
 * bounds.
 */
package com.veltavik.kit.ui.transitions

import androidx.transition.ChangeBounds
import androidx.transition.Fade

class FadeAndBoundsTransition : StandardTransitionSet<FadeAndBoundsTransition>(setDuration = true) {
    private val fade = Fade()
    private val changeBounds = ChangeBounds()

    init {
        addTransition(fade)
        addTransition(changeBounds)
    }
}
