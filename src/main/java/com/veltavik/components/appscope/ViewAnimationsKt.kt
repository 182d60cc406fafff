package com.veltavik.components.appscope

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Animate a view based on the destination visibility.
 * Make sure to set the correct visibility (gone or invisible) based on the use case.
 *
 * Handles right visibility cleanup between animations, which you shouldn't have to worry about.
 */
public fun View.animateToVisibility(toVisibility: Int): ViewPropertyAnimator {
  // A hidden view starts fully transparent so fading in never jumps from its old alpha.
  if (visibility != View.VISIBLE) {
    alpha = 0F
  }

  // Kept visible while animating so a fade-out is seen; the target visibility applies at the end.
  return animate().alpha(if (toVisibility == View.VISIBLE) 1F else 0F)
    .withStartAction { visibility = View.VISIBLE }
    .withEndAction { visibility = toVisibility }
}
