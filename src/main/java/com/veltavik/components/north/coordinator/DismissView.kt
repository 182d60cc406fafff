/*
 * A footer pinned to the bottom edge of a NorthLayout that holds a circle target for dismissing a
 * dragged view. The coordinator drives it with setState and hitTest. setState fades the footer in
 * or out and scales the circle up while a view hovers over it. hitTest checks the dragged view's
 * bounds against the circle.
 */
package com.veltavik.components.north.coordinator

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.veltavik.components.R
import com.veltavik.components.appscope.animateToVisibility
import com.veltavik.components.north.config.PinnedType
import com.veltavik.components.north.config.Placement
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.newAnimate

class DismissView(context: Context) : LinearLayout(context) {

    enum class State {
        NOT_VISIBLE,
        VISIBLE_NOT_HOVERING,
        HOVERING
    }

    private val circleView: ImageView
    private val hitRect = Rect()

    private var state = State.NOT_VISIBLE

    init {
        LayoutInflater.from(context).inflate(R.layout.north_dismiss_footer, this, true)
        circleView = requireViewById(R.id.circle)

        layoutParams = NorthLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            y = Placement.Pinned(PinnedType.TO_END)
        )

        orientation = VERTICAL
        clipToPadding = false
        visibility = GONE
        // Forced so that the initial NOT_VISIBLE state runs its animations even though the field
        // already holds that value.
        setState(State.NOT_VISIBLE, true)

        setPadding(paddingLeft, 32.dpToPx(), paddingRight, 32.dpToPx())
    }

    /**
     * Test whether this view is currently hit by the draggable view, defined by the parameters.
     */
    fun hitTest(x: Int, y: Int, width: Int, height: Int): Boolean {
        // Only a fully opaque footer can be hit, so one that is still fading does not count.
        if (alpha != 1f) {
            return false
        }

        circleView.getHitRect(hitRect)
        // getHitRect gives the circle's bounds relative to this view, and the offset moves them
        // into this view's parent's coordinates.
        hitRect.offset(left, top)
        return hitRect.intersects(x, y, x + width, y + height)
    }

    fun setState(state: State, force: Boolean = false) {
        if (this.state == state && !force) {
            return
        }
        clearAnimation()

        animateToVisibility(if (state == State.NOT_VISIBLE) GONE else VISIBLE)
            .setStartDelay(if (state == State.NOT_VISIBLE) 0L else 100L)
            .setDuration(300)
            .start()

        circleView.newAnimate()
            .scaleX(if (state == State.HOVERING) 2f else 1f)
            .scaleY(if (state == State.HOVERING) 2f else 1f)
            .setDuration(250)
            .setInterpolator(OvershootInterpolator())
            .start()

        // The pivot sits at bottom centre, so the 2x hover scale grows the circle upward and
        // sideways from its base.
        circleView.pivotX = circleView.width / 2f
        circleView.pivotY = circleView.height.toFloat()

        this.state = state
    }

    fun onPositionChanged(x: Int, y: Int, width: Int, height: Int) {

    }
}
