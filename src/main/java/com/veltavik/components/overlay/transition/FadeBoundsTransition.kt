/*
 * Combines a 200 ms fade with a bounds change whose delays depend on direction.
 */
package com.veltavik.components.overlay.transition

import androidx.transition.CustomChangeBounds
import androidx.transition.Fade
import com.veltavik.kit.ui.transitions.StandardTransitionSet

class FadeBoundsTransition(entering: Boolean) : StandardTransitionSet<FadeBoundsTransition>(false) {

  init {
    val outDuration = 220L
    val inDuration = 200L

    val linger = 50L

    addTransition(Fade().apply { duration = inDuration })

    // Entering adds an 80 ms in-start and in-end delay; leaving instead adds the 50 ms linger to
    // the out delays.
    addTransition(
      CustomChangeBounds(
        outDuration = outDuration,
        outStartDelay = if (entering) 0L else linger,
        outEndDelay = if (entering) 0L else linger,
        inStartDelay = if (entering) 80L else 0L,
        inEndDelay = if (entering) 80L else 0L
      )
    )
  }
}
