/*
 * Animates the done icon's appearance: when it goes from no drawable to one, it plays an animated
 * vector with the color filter cleared, then restores the filter and shows the final drawable.
 */
package com.veltavik.ui.home.navigate.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.veltavik.kit.ui.transitions.SinglePropTransition
import com.veltavik.kit.ui.transitions.onAnimator
import com.veltavik.team.R

class NavigateDoneIconTransition : SinglePropTransition<ImageView, Drawable?>(ImageView::class.java) {
  override fun getProp(view: ImageView): Drawable? = view.drawable

  override fun createAnimator(
    view: ImageView,
    oldDrawable: Drawable?,
    newDrawable: Drawable?
  ): Animator? {
    // Only the change from null to a drawable animates; removal or replacement falls through to
    // null, so the new image shows at once.
    if (oldDrawable == null && newDrawable != null) {
      val animatable = AnimatedVectorDrawableCompat.create(view.context, R.drawable.checked_green_to_ouline)!!

      // Captured before the start hook clears it, so it can be put back when the vector finishes.
      val filter = view.colorFilter

      animatable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
          view.colorFilter = filter
          view.setImageDrawable(newDrawable)
        }
      })

      // This 0-to-1 animator has no target and serves only as the start hook; the vector runs on
      // its own timing.
      return ObjectAnimator.ofFloat(0f, 1f).apply {
        onAnimator(start = {
          view.clearColorFilter()
          view.setImageDrawable(animatable)
          animatable.start()
        })
      }
    }
    return null
  }
}
