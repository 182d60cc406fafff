/*
 * Slides the start-trial sheet and the fab in from the bottom and fades the paywall scrim, all as
 * one standard transition set.
 */
package com.veltavik.ui.home.navigate.transitions

import androidx.transition.Fade
import com.veltavik.kit.ui.transitions.SlideFromBottomTransition
import com.veltavik.kit.ui.transitions.StandardTransitionSet
import com.veltavik.team.R

class NavigateTransitions : StandardTransitionSet<NavigateTransitions>() {
  init {
    addTransition(SlideFromBottomTransition(R.id.startTrialSheetInclude))
    addTransition(Fade().addTarget(R.id.paywallScrim))

    addTransition(
      SlideFromBottomTransition(R.id.fab),
    )
  }
}
