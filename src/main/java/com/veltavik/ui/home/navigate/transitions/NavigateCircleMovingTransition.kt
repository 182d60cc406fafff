/*
 * Slides a view vertically while its visibility changes, choosing a long or short path from the
 * direction of the change and the forwards flag. Both capture methods record the view's visibility
 * and its parent's height. The long path stores the parent's start height in startHeight, and a
 * later short path reads it as its travel distance. Every end callback resets translationY to 0.
 */
package com.veltavik.ui.home.navigate.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Transition
import androidx.transition.TransitionValues
import com.veltavik.kit.ui.transitions.onAnimator

/**
 * Moves the circle vertically when its visibility changes.
 * Depending on the direction it either slides across its parent's height,
 * or moves in from the previously captured parent height.
 */
class NavigateCircleMovingTransition(
  private val forwards: Boolean
) : Transition() {
  private val visibilityKey = "moving-circle-transition:visibility"
  private val heightKey = "moving-circle-transition:height"

  private val interpolator = FastOutSlowInInterpolator()

  /** Height of the parent of the transitioning [View] at the start of the last long animation. */
  private var startHeight = 0

  override fun captureEndValues(transitionValues: TransitionValues) {
    val view = transitionValues.view
    transitionValues.values[visibilityKey] = view.visibility
    // The parent's height is the distance the long animation travels.
    transitionValues.values[heightKey] = (view.parent as View).height
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    val view = transitionValues.view
    transitionValues.values[visibilityKey] = view.visibility
    transitionValues.values[heightKey] = (view.parent as View).height
  }

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: TransitionValues?,
    endValues: TransitionValues?
  ): Animator? {
    val startVisibility = startValues?.values?.get(visibilityKey) as? Int ?: return null
    val endVisibility = endValues?.values?.get(visibilityKey) as? Int ?: return null
    val startTextHeight = startValues.values[heightKey] as? Int ?: return null
    val endTextHeight = endValues.values[heightKey] as? Int ?: return null

    // Only a change of visibility is animated; equal visibility, or any missing captured value,
    // yields no animator.
    if (startVisibility == endVisibility) return null

    val view = endValues.view
    // Forced visible so a hiding view stays on screen while it moves; the end callbacks set
    // INVISIBLE again on the hiding paths.
    view.visibility = View.VISIBLE

    // The short path covers showing when forwards and hiding when backwards; the other two cases
    // take the long path.
    return if (
      endVisibility != View.VISIBLE && !forwards ||
      endVisibility == View.VISIBLE && forwards
    ) {
      createShortAnimation(view)
    } else {
      // Kept for later short animations; until a long run happens it stays 0, so a short run does
      // not move the view.
      startHeight = startTextHeight
      createLongAnimation(view, endTextHeight)
    }
  }

  private fun createShortAnimation(view: View): Animator {
    return ValueAnimator.ofFloat(0f, 1f).apply {
      onAnimator(
        end = {
          if (!forwards) {
            view.visibility = View.INVISIBLE
          }
          view.translationY = 0f
        }
      )
      addUpdateListener { animator ->
        val fromY = if (forwards) -startHeight else 0
        val toY = if (forwards) 0 else -startHeight
        // Blend by the animated fraction: with startHeight 800 going forwards, fraction 0.25 gives
        // 0*0.25 + (-800)*0.75 = -600, so the view enters from above.
        view.translationY = (toY * animator.animatedValue as Float) + (fromY * (1 - animator.animatedValue as Float))
      }
      interpolator = this@NavigateCircleMovingTransition.interpolator
    }
  }

  private fun createLongAnimation(view: View, textHeight: Int): Animator {
    // Forwards slides from its place down by the parent height and then hides; backwards starts
    // one parent height below and rises into place.
    val fromY = if (forwards) 0 else textHeight
    val toY = if (forwards) textHeight else 0
    return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY.toFloat(), toY.toFloat()).apply {
      onAnimator(
        end = {
          if (forwards) {
            view.visibility = View.INVISIBLE
          }
          view.translationY = 0f
        }
      )
      interpolator = this@NavigateCircleMovingTransition.interpolator
    }
  }
}
