package androidx.transition

import android.animation.Animator
import android.graphics.Rect
import android.view.ViewGroup

/**
 * A [ChangeBounds] whose animators all fit in [outDuration]. A view that shrinks ("out") waits
 * [outStartDelay] before it moves and stops [outEndDelay] before the end; a view that grows ("in")
 * uses [inStartDelay] and [inEndDelay] the same way.
 */
class CustomChangeBounds(
  private val outDuration: Long,
  private val outStartDelay: Long = 0L,
  private val outEndDelay: Long = 0L,
  private val inStartDelay: Long = 0L,
  private val inEndDelay: Long = 0L,
) : ChangeBounds() {

  constructor(duration: Long, resizeClip: Boolean) : this(duration) {
    setResizeClip(resizeClip)
  }

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: TransitionValues?,
    endValues: TransitionValues?,
  ): Animator? {
    val animator = super.createAnimator(sceneRoot, startValues, endValues) ?: return null
    val startBounds = startValues?.values?.get(PROPNAME_BOUNDS) as? Rect
    val endBounds = endValues?.values?.get(PROPNAME_BOUNDS) as? Rect
    val growing = startBounds != null && endBounds != null &&
      endBounds.width() * endBounds.height() > startBounds.width() * startBounds.height()

    val startDelay = if (growing) inStartDelay else outStartDelay
    val endDelay = if (growing) inEndDelay else outEndDelay
    animator.startDelay = startDelay
    animator.duration = (outDuration - startDelay - endDelay).coerceAtLeast(0L)
    return animator
  }

  private companion object {
    /** The key under which [ChangeBounds] captures a view's bounds. */
    const val PROPNAME_BOUNDS = "android:changeBounds:bounds"
  }
}
