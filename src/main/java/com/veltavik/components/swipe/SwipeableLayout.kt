/*
 * Hosts a horizontally draggable child over optional left and right action views, reading their
 * ids and styling from XML attributes. Touches go to a ViewDragHelper whose callback limits the
 * drag to the widths of the enabled action views. On release it reports swipes that pass a
 * threshold to the listener, then settles back to zero, with computeScroll driving the animation.
 * Drag-state changes lift the view with a translationZ spring and round its corners.
 * onFinishInflate must run before measuring or touch handling.
 */
package com.veltavik.components.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.components.R
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.animations.doOnEnd

class SwipeableLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

  private lateinit var helper: ViewDragHelper
  private lateinit var elevationSpring: SpringAnimation
  private lateinit var draggableView: View
  private lateinit var roundedHelper: RoundedOutlineHelper

  /**
   * Used only as a velocity bound in onViewReleased, where it is compared with xvel in pixels per
   * second.
   */
  private val settleDuration = 500.dpToPx() // fling velocity past which a half-way swipe completes
  private val gestureDetector: GestureDetectorCompat
  private val dragCallback = DragCallback()

  private var draggableViewId: Int = -1
  private var leftViewId: Int = -1
  private var rightViewId: Int = -1
  private var cornerRadius: Float = 0f
  private var draggingElevation: Float = 0f
  private var halfCornerRadius: Int = 0

  private var leftEnabled = false
  private var rightEnabled = true

  private var leftView: View? = null
  private var rightView: View? = null

  private lateinit var listener: SwipeListener

  init {
    gestureDetector = GestureDetectorCompat(
      context,
      object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
          e1: MotionEvent?,
          e2: MotionEvent,
          distanceX: Float,
          distanceY: Float,
        ): Boolean {
          // Once a scroll is seen, asks the parent to stop intercepting so it cannot take over the
          // gesture; returning false leaves the event unconsumed.
          parent?.requestDisallowInterceptTouchEvent(true)
          return false
        }
      }
    )

    // Turning off child clipping lets the draggable view's shadow draw past these bounds, and the
    // null outline stops this layout from casting its own.
    setClipChildren(false)
    setOutlineProvider(null)
    val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeableLayout, 0, 0)
    draggableViewId = a.getResourceId(R.styleable.SwipeableLayout_draggableView, -1)
    leftViewId = a.getResourceId(R.styleable.SwipeableLayout_leftView, -1)
    rightViewId = a.getResourceId(R.styleable.SwipeableLayout_rightView, -1)
    cornerRadius = a.getDimension(R.styleable.SwipeableLayout_cornerRadius, 0f)
    draggingElevation = a.getDimension(R.styleable.SwipeableLayout_draggingElevation, 0f)
    // Subtracted from each action view's width in the ranges, so the drag stops short of the full
    // width; for example, a 16px radius gives 8, and a 100px action view then allows 92px.
    halfCornerRadius = (cornerRadius / 2).toInt()
    a.recycle()
  }

  private inner class DragCallback : ViewDragHelper.Callback() {
    private fun leftRange(): Int {
      return when {
        !leftEnabled || leftView == null -> 0
        else -> (leftView?.width ?: 0) - halfCornerRadius
      }
    }

    private fun rightRange(): Int {
      return when {
        !rightEnabled || rightView == null -> 0
        else -> (rightView?.width ?: 0) - halfCornerRadius
      }
    }

    override fun tryCaptureView(child: View, pointerId: Int) = child == draggableView

    override fun getViewHorizontalDragRange(child: View) = child.width

    /**
     * Bounds the offset to the range from -rightRange to leftRange. With rightRange 92 and
     * leftRange 0, a drag to left 30 gives 0 and a drag to left -120 gives -92.
     */
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
      val swipeRight = -rightRange()
      val swipeLeft = leftRange()
      val clamp = left.coerceAtLeast(swipeRight)
        .coerceAtMost(swipeLeft)
      return clamp
    }

    override fun onViewDragStateChanged(state: Int) {
      when (state) {
        ViewDragHelper.STATE_DRAGGING -> {
          applyDraggingStyle()
        }

        ViewDragHelper.STATE_IDLE -> applyIdleStyle()
      }
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
      val swipeLeftRange = leftRange()
      val swipeRightRange = rightRange()

      val leftThreshold = swipeLeftRange / 2
      val rightThreshold = swipeRightRange / 2

      val left = releasedChild.left
      // shouldHideRight holds when left reaches swipeLeftRange, or when left is at least half of
      // it and xvel exceeds settleDuration; shouldHideLeft mirrors this on the negative side. For
      // example, a range of 92 gives a threshold of 46, so a release at 50 fires only on a fast
      // rightward fling, while a release at 92 always fires.
      val shouldHideRight = !(left < swipeLeftRange && (xvel <= settleDuration || left < leftThreshold))
      val shouldHideLeft = !(left > -swipeRightRange && (xvel >= -settleDuration || left > -rightThreshold))

      if (shouldHideRight && swipeLeftRange > 0) {
        listener.onActionHidden(this@SwipeableLayout)
      } else if (shouldHideLeft && swipeRightRange > 0) {
        listener.onActionShown(this@SwipeableLayout)
      }

      // Whether or not a callback fired, the view always settles back to offset 0.
      helper.settleCapturedViewAt(0, 0)
      ViewCompat.postInvalidateOnAnimation(this@SwipeableLayout)
    }
  }

  private fun applyDraggingStyle() {
    elevation = 1.dpToPx().toFloat()
    elevationSpring.animateToFinalPosition(draggingElevation)
    roundedHelper.setRadius(cornerRadius)
  }

  private fun applyIdleStyle() {
    elevationSpring.animateToFinalPosition(0f)
    // The check skips the reset when a new drag has started before the spring ended, so that drag
    // keeps its raised, rounded style.
    elevationSpring.doOnEnd {
      if (helper.viewDragState == ViewDragHelper.STATE_IDLE) {
        // Spring may be interrupted, make sure it's toggled off
        roundedHelper.setRadius(0f)
        elevation = 0f
      }
    }
  }

  override fun computeScroll() {
    super.computeScroll()
    if (helper.continueSettling(true)) {
      ViewCompat.postInvalidateOnAnimation(this)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    helper = ViewDragHelper.create(this, 1f, dragCallback)

    // draggableView must exist, or requireViewById throws; the side views are optional and stay
    // null when their ids are missing.
    draggableView = requireViewById(draggableViewId)
    rightView = findViewById(rightViewId)
    leftView = findViewById(leftViewId)
    roundedHelper = RoundedOutlineHelper(draggableView)
    elevationSpring = SpringAnimation(draggableView, DynamicAnimation.TRANSLATION_Z)
      .setSpring(SpringForce().setStiffness(SpringForce.STIFFNESS_LOW).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY))
  }

  override fun onInterceptTouchEvent(ev: MotionEvent) = helper.shouldInterceptTouchEvent(ev)

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val width = r - l

    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility == GONE) continue
      // The right view is pinned to the right edge; every other child, the left view included, is
      // placed at the top-left with its measured size.
      if (child == rightView) {
        child.layout(
          width - child.measuredWidth,
          0,
          width,
          child.measuredHeight
        )
      } else {
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
      }
      if (child == leftView) {
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    measureChild(draggableView, widthMeasureSpec, heightMeasureSpec)
    // The draggable view's height becomes the exact height of every child and, within the parent's
    // limits, of this layout; for example, a 72px row makes both action views 72px tall.
    val h: Int = draggableView.measuredHeight
    val attrHeightMeasureSpec = makeMeasureSpec(h, EXACTLY)
    setMeasuredDimension(widthMeasureSpec, resolveSize(h, heightMeasureSpec))

    for (child in children) {
      val width = child.layoutParams.width
      val widthSpec = when (width) {
        LayoutParams.MATCH_PARENT -> makeMeasureSpec(measuredWidth, EXACTLY)
        else -> getChildMeasureSpec(widthMeasureSpec, 0, width)
      }

      child.measure(widthSpec, attrHeightMeasureSpec)
    }
  }

  /**
   * Returning true keeps the rest of the gesture coming here; each event goes to both the drag
   * helper and the scroll detector.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    helper.processTouchEvent(event)
    gestureDetector.onTouchEvent(event)

    return true
  }

  /**
   * Read by leftRange on every clamp and release, so a change applies to the next drag without a
   * relayout.
   */
  fun setLeftEnabled(enabled: Boolean) {
    leftEnabled = enabled
  }

  fun setListener(listener: SwipeListener) {
    this.listener = listener
  }

  fun setRightEnabled(enabled: Boolean) {
    rightEnabled = enabled
  }
}
