/*
 * A full-size ViewGroup that places each child from per-axis Placement values in its LayoutParams
 * and sends drags of draggable children to DragListeners. Children are measured inside onLayout
 * against the parent size minus their margins. Each child is then placed at the offset from
 * resolveOffset, clamped inside margins and padding. On a draggable child, ACTION_DOWN starts a
 * DragController, which then gets the moves and the release. A back key release is offered to
 * onBackPressedListener first.
 */
package com.veltavik.components.north.coordinator

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.veltavik.components.north.config.PinnedType
import com.veltavik.components.north.config.Placement
import com.veltavik.kit.extensions.dpToPx

class NorthLayout(context: Context) : ViewGroup(context), View.OnTouchListener {

    /**
     * Layout parameters which may be specified for any child of a [NorthLayout].
     */
    class LayoutParams(
        width: Int,
        height: Int,
        var x: Placement = Placement.Absolute(0),
        var y: Placement = Placement.Absolute(0),
        leftMargin: Int = 0,
        topMargin: Int = 0,
        rightMargin: Int = 0,
        bottomMargin: Int = 0,
        val draggable: Boolean = false
    ) : MarginLayoutParams(width, height) {
        init {
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        }
    }

    private val inset = 32.dpToPx()

    /** Reusable rect for calculation within layout */
    private val childBounds = Rect()

    private val dragListeners = mutableListOf<DragListener>()

    /**
     * The drag in progress; it is null between gestures, so moves and releases without a preceding
     * down are ignored.
     */
    private var gesture: DragController? = null

    /**
     * Must be set before a back key release arrives, or the lateinit access throws.
     */
    lateinit var onBackPressedListener: OnBackPressedListener

    init {
        clipToPadding = false
        clipChildren = false

        fitsSystemWindows = true
    }

    /**
     * Turn a size expressed in [LayoutParams] terms to a [MeasureSpec].
     */
    private fun toMeasureSpec(size: Int, parentSize: Int): Int {
        // A fixed size larger than the available space is cut to it: 500 in a 300 space gives
        // EXACTLY 300.
        return when (size) {
            ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY)
            ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST)
            else -> {
                if (size <= parentSize) {
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                } else {
                    MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY)
                }
            }
        }
    }

    private fun resolveOffset(placement: Placement, parentSize: Int, childSize: Int): Int {
        return when (placement) {
            is Placement.Absolute -> placement.value
            // Integer division rounds down: a 101 px child in a 300 px parent gets offset 99.
            Placement.Center -> (parentSize - childSize) / 2
            is Placement.Pinned -> {
                when (placement.type) {
                    PinnedType.TO_START -> placement.px
                    // Measured from the far edge: parent 1000, child 200 and px 16 give 784.
                    PinnedType.TO_END -> (parentSize - childSize - placement.px)
                }
            }
        }
    }

    /** Add a listener for drag events */
    fun addDragListener(draggingListener: DragListener) {
        this.dragListeners.add(draggingListener)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        // Every child must carry NorthLayout.LayoutParams or the cast throws; only draggable
        // children get this view as their touch listener.
        if ((params as LayoutParams).draggable) {
            child.setOnTouchListener(this)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the back key release is offered, and the default dispatch is skipped only when the
        // listener consumes it.
        val intercept = event != null && event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP &&
                onBackPressedListener.onBackPressed()
        return intercept || super.dispatchKeyEvent(event)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Arrange & measure children according to their layout params.

        children.forEach { child ->
            if (child.visibility == View.GONE) {
                return@forEach
            }

            val layoutParams = child.layoutParams as LayoutParams
            val width = this.width
            val height = this.height

            // Margins shrink the space a child measures into, but not the size its offset is
            // resolved against.
            val parentWidth = width - layoutParams.leftMargin - layoutParams.rightMargin
            val parentHeight = height - layoutParams.topMargin - layoutParams.bottomMargin

            child.measure(
                toMeasureSpec(layoutParams.width, parentWidth),
                toMeasureSpec(layoutParams.height, parentHeight)
            )

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Clamped to margin plus padding at both ends: width 1000, child 200, Pinned TO_END
            // with px 0 and padding 32 resolves to 800 and is clamped to 768. When a child fits
            // neither limit, the upper one, applied last, decides.
            val l = resolveOffset(layoutParams.x, width, childWidth)
                .coerceAtLeast(layoutParams.leftMargin + paddingStart)
                .coerceAtMost(width - child.measuredWidth - layoutParams.marginEnd - paddingEnd)

            val t = resolveOffset(layoutParams.y, height, childHeight)
                .coerceAtLeast(layoutParams.topMargin + paddingTop)
                .coerceAtMost(height - child.measuredHeight - layoutParams.bottomMargin - paddingBottom)

            childBounds.apply {
                left = l
                top = t
                right = childWidth + left
                bottom = childHeight + top
            }
            child.layout(childBounds.left, childBounds.top, childBounds.right, childBounds.bottom)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Each press starts a new DragController sharing the listener list; any previous one
            // is dropped without a release.
            MotionEvent.ACTION_DOWN -> gesture = DragController(view, event, inset, dragListeners)
            MotionEvent.ACTION_MOVE -> gesture?.onDrag(event)
            // A cancel goes to onRelease just like a lift, and then the gesture is cleared.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                gesture?.onRelease(event)
                gesture = null
            }
        }
        // Every event on a draggable child is consumed, so the child's own touch handling and
        // clicks never run.
        return true
    }
}
