package com.veltavik.components.north.coordinator

import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.components.north.config.Placement
import com.veltavik.components.north.config.PinnedType
import com.veltavik.kit.ui.extensions.newAnimate
import kotlin.math.abs

/** Manages a view dragging within a [NorthLayout]. */
class DragController(
  val view: View,
  event: MotionEvent,
  private val touchSlop: Int,
  private val listeners: List<DragListener>,
) {
  /**
   * Only set once the gesture stops being a tap, and only for draggable views; it decides between
   * a click and a pin on release.
   */
  private var dragStarted = false

  /**
   * Copied because the caller may recycle the incoming event; every drag delta is measured from
   * this copy's raw position.
   */
  private val downEvent = MotionEvent.obtain(event)

  private var lastEvent = MotionEvent.obtain(event)

  /**
   * Read once at construction; the cast throws if the view's params are not
   * NorthLayout.LayoutParams.
   */
  private val draggable = (view.layoutParams as NorthLayout.LayoutParams).draggable

  private val translationXSpring =
    SpringAnimation(view, DynamicAnimation.TRANSLATION_X).apply {
      spring =
        SpringForce()
          .setStiffness(1500f)
          .setDampingRatio(0.5f) // Bouncy
    }

  private val translationYSpring =
    SpringAnimation(view, DynamicAnimation.TRANSLATION_Y).apply {
      spring =
        SpringForce()
          .setStiffness(1500f)
          .setDampingRatio(0.5f) // Bouncy
    }

  init {
    // Shrink the view slightly immediately, for clear feedback to the user.
    view
      .newAnimate()
      .scaleX(0.92f)
      .scaleY(0.92f)
      .setDuration(150)
      .start()
  }

  /**
   * Both limits must hold, so holding still for 200 ms or more also counts as a drag, even with no
   * movement.
   */
  private fun isTap(event: MotionEvent): Boolean {
    // Treat the gesture as a tap when the following are true:
    //  1) The gesture is sufficiently quick
    //  2) No significant movement occurred
    return event.eventTime - downEvent.eventTime < 200 &&
      abs(event.rawX - downEvent.rawX) < touchSlop &&
      abs(event.rawY - downEvent.rawY) < touchSlop
  }

  /**
   * The view follows the finger even when it is not draggable; only the listener callbacks are
   * gated.
   */
  fun onDrag(event: MotionEvent) {
    // Keep the view underneath the finger, moving it with spring animations.
    val dx = event.rawX - downEvent.rawX
    val dy = event.rawY - downEvent.rawY
    translationXSpring.animateToFinalPosition(dx)
    translationYSpring.animateToFinalPosition(dy)

    lastEvent.recycle()
    lastEvent = MotionEvent.obtain(event)

    if (draggable) {
      // The event that starts the drag only fires onDragStart; onDrag begins with the next move.
      if (!dragStarted && !isTap(event)) {
        for (listener in listeners) listener.onDragStart(view)
        dragStarted = true
      } else if (dragStarted) {
        for (listener in listeners) {
          listener.onDrag(view, view.x.toInt(), view.y.toInt(), view.width, view.height)
        }
      }
    }
  }

  fun onRelease(event: MotionEvent) {
    // Restore the view to its normal scale
    view
      .newAnimate()
      .scaleX(1f)
      .scaleY(1f)
      .setDuration(200)
      .start()

    // A gesture that never became a drag is delivered as a click and the view is not re-pinned.
    if (!dragStarted) {
      view.performClick()
      lastEvent.recycle()
      downEvent.recycle()
      return
    }

    val layout = (view.parent as NorthLayout)
    val parentWidth = layout.width
    val parentHeight = layout.height
    val layoutParams = view.layoutParams as NorthLayout.LayoutParams

    // Raw X is a screen coordinate compared with the parent's width, while the vertical test uses
    // the view's top edge.
    val endX =
      if (event.rawX > parentWidth / 2) {
        // In the right half of the screen
        PinnedType.TO_END
      } else {
        // In the left half of the screen
        PinnedType.TO_START
      }

    val endY =
      if (view.y > parentHeight / 2) {
        PinnedType.TO_END
      } else {
        PinnedType.TO_START
      }

    // Distance from the pinned edge, e.g. parent height 1000, y 700, height 100 gives TO_END with
    // offset 200.
    val verticalOffset =
      when (endY) {
        PinnedType.TO_START -> view.y
        PinnedType.TO_END -> parentHeight - view.y - view.height
      }

    // Captured before the params change, since x and y include the drag translation.
    val originalX = view.x
    val originalY = view.y

    val newX = Placement.Pinned(endX)
    val newY = Placement.Pinned(endY, verticalOffset.toInt())

    // Replacing the layout params with these new ones will cause the view to "jump" to the updated
    // location. Here, we set the translation to account for that offset, then animate back
    // towards
    // where the view should currently be, mimicking the effect of the view returning to a natural
    // position with a spring.
    val newLayoutParams =
      NorthLayout.LayoutParams(
        layoutParams.width,
        layoutParams.height,
        newX,
        newY,
        layoutParams.leftMargin,
        layoutParams.topMargin,
        layoutParams.rightMargin,
        layoutParams.bottomMargin,
        layoutParams.draggable,
      )

    view.layoutParams = newLayoutParams

    // Snap to the final end location
    translationXSpring.skipToEnd()
    // Settles the drag springs so the translation reset below starts from a still view.
    translationYSpring.skipToEnd()
    // Setting the translation to the old position minus the new layout position keeps the view
    // visually in place, then springs it to zero.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
      // newLayoutParams is live, immediately update translation
      view.translationX = originalX - view.left
      view.translationY = originalY - view.top
      translationXSpring.animateToFinalPosition(0f)
      translationYSpring.animateToFinalPosition(0f)
    } else {
      // Removes itself so the offset is applied on the first layout only.
      view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          v.removeOnLayoutChangeListener(this)
          view.translationX = originalX - view.left
          view.translationY = originalY - view.top
          translationXSpring.animateToFinalPosition(0f)
          translationYSpring.animateToFinalPosition(0f)
        }
      })
    }

    // Return the view to its final location, bouncing
    translationXSpring.spring.stiffness = 200f
    translationYSpring.spring.stiffness = 200f
    translationXSpring.spring.dampingRatio = 0.75f
    translationYSpring.spring.dampingRatio = 0.75f

    lastEvent.recycle()
    downEvent.recycle()

    // Listeners get the released position, not the pinned one.
    for (listener in listeners) {
      listener.onDragEnd(view, originalX.toInt(), originalY.toInt(), view.width, view.height)
    }
  }
}
