/*
 * Builds the transition set for navigate screen changes: each child handles its own group of
 * views, and most share a 240 ms duration and a fast-out-slow-in interpolator. Views with custom
 * handling, such as the stop, circle, done icon and buttons, are excluded from the generic
 * transitions and targeted by their own. The forwards flag decides whether the buttons resize with
 * the rest or only through the delayed button transition.
 */
package com.veltavik.ui.home.navigate.transitions

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.CustomChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet
import com.veltavik.kit.ui.transitions.RecolorTransition
import com.veltavik.kit.ui.transitions.TextColorTransition
import com.veltavik.kit.ui.transitions.ViewAlphaProperty
import com.veltavik.team.R

class NavigateTransitionSet(forwards: Boolean = true, animateCircle: Boolean = false) : TransitionSet() {

  /**
   * This value is shared by every child except the optional circle fade, which uses 200 ms.
   */
  private val duration = 240L
  private val interpolator = FastOutSlowInInterpolator()

  init {
    addTransition(Fade().apply {
      setDuration(this@NavigateTransitionSet.duration)
      setInterpolator(this@NavigateTransitionSet.interpolator)
      // The done icon and circle are left out here because later children animate them.
      excludeTarget(R.id.doneIcon, true)
      excludeTarget(R.id.circle, true)
    })

    // Without this flag the circle gets no fade and changes only through the moving transition.
    if (animateCircle) {
      addTransition(Fade().apply {
        setDuration(200)
        setInterpolator(this@NavigateTransitionSet.interpolator)
        addTarget(R.id.circle)
      })
    }

    // Moves the stop view on its own; its children are excluded so they are not animated
    // separately.
    addTransition(CustomChangeBounds(this@NavigateTransitionSet.duration, false).apply {
      setInterpolator(this@NavigateTransitionSet.interpolator)
      addTarget(R.id.stop)
      excludeChildren(R.id.stop, true)
    })

    addTransition(CustomChangeBounds(this@NavigateTransitionSet.duration).apply {
      setInterpolator(this@NavigateTransitionSet.interpolator)
      excludeTarget(R.id.stop, true)
      excludeTarget(R.id.doneIcon, true)

      // Going forwards, the buttons skip the bounds change and change only through the delayed
      // button transition.
      if (forwards) {
        excludeTarget(R.id.primaryButton, true)
        excludeTarget(R.id.secondaryButton, true)
      }
    })

    addTransition(ViewAlphaProperty().apply {
      setDuration(this@NavigateTransitionSet.duration)
      setInterpolator(this@NavigateTransitionSet.interpolator)
      excludeTarget(R.id.circle, true)
      excludeTarget(R.id.doneIcon, true)
    })

    addTransition(NavigateDoneIconTransition().apply {
      setDuration(this@NavigateTransitionSet.duration)
      setInterpolator(this@NavigateTransitionSet.interpolator)
      addTarget(R.id.doneIcon)
    })

   // With no targets it applies to every view in the scene.
   addTransition(TextColorTransition().apply {
      setDuration(this@NavigateTransitionSet.duration)
      setInterpolator(this@NavigateTransitionSet.interpolator)
    })

    // This child uses its own linear-out-slow-in interpolator instead of the shared one.
    addTransition(RecolorTransition().apply {
      setDuration(this@NavigateTransitionSet.duration)
      setInterpolator(LinearOutSlowInInterpolator())
      excludeTarget(R.id.circle, true)
    })

    addTransition(NavigateCircleMovingTransition(forwards).apply {
      setDuration(this@NavigateTransitionSet.duration)
      addTarget(R.id.circle)
    })

    // No interpolator is set here, so this child keeps its own default.
    addTransition(NavigateDelayedButtonChangeTransition().apply {
      setDuration(this@NavigateTransitionSet.duration)
      addTarget(R.id.primaryButton)
      addTarget(R.id.secondaryButton)
      addTarget(R.id.proofDescription)
      addTarget(R.id.leftView)
      addTarget(R.id.rightView)
    })
  }
}
