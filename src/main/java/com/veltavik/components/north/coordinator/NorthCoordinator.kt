/*
 * Ties dragging and springboard mode together for an overlay of draggable views.
 * WindowDragController owns the NorthLayout and reports drags back here. This class folds the
 * dragging, springboard and hover flags into one refresh pass, which dims the layout and sets the
 * dismiss footer's state. Dropping a view on the dismiss circle calls onDismiss on every
 * SpringboardListener. A tap on the layout or a back press leaves springboard mode.
 */
package com.veltavik.components.north.coordinator

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.view.postDelayed
import com.veltavik.components.overlay.storage.PositionStore
import com.veltavik.components.overlay.window.WindowController

class NorthCoordinator(
    context: Context,
    private val viewContainer: WindowController
) : DragListener, OnBackPressedListener {

    interface SpringboardListener {
        fun onSpringboardOpen()

        fun onSpringboardClose() {}

        fun onDismiss() {}
    }

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private val positionRestorer = PositionStore(context)
    private val dragController = WindowDragController(context, viewContainer, this, positionRestorer)
    private val dismissView = DismissView(context)

    private val springboardListeners = mutableListOf<SpringboardListener>()

    val layout get() = dragController.layout
    val isSpringboardActive get() = springboardActive

    /** A component is being dragged */
    private var dragging = false

    /** Springboard view is active */
    private var springboardActive = false

    /** The draggable view is hovering over the dismissal circle */
    private var hoveringDismiss = false

    init {
        layout.addView(dismissView)
        layout.setOnClickListener {
            setSpringboardActive(false)
        }
        // NorthLayout.dispatchKeyEvent reads this lateinit property when the back key is released,
        // so it must be set here before any key event arrives.
        dragController.layout.onBackPressedListener = this
    }

    /** Format and deliver a haptic feedback vibration. */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(60, 60))
        } else {
            vibrator.vibrate(100)
        }
    }

    /** Refresh the state of all the views. */
    private fun refresh() {
        viewContainer.setDimmed(layout, dragging || springboardActive)

        dismissView.setState(
            when {
                // Hovering wins over plain dragging; because onDragEnd clears both flags, the
                // footer goes to NOT_VISIBLE after every drop.
                hoveringDismiss -> DismissView.State.HOVERING
                dragging -> DismissView.State.VISIBLE_NOT_HOVERING
                else -> DismissView.State.NOT_VISIBLE
            }
        )
    }

    // region DragListener

    override fun onDragStart(view: View) {
        dragging = true
        refresh()
    }

    override fun onDrag(view: View, x: Int, y: Int, width: Int, height: Int) {
        val hovering = dismissView.hitTest(x, y, width, height)
        // Vibrates only when the view enters the circle, not on every move while it stays inside.
        if (!hoveringDismiss && hovering) {
            vibrate()
        }
        hoveringDismiss = hovering

        dismissView.onPositionChanged(x, y, width, height)

        refresh()
    }

    override fun onDragEnd(view: View, x: Int, y: Int, width: Int, height: Int) {
        dragging = false
        // Uses the hover flag from the last onDrag; the end coordinates are not hit-tested again.
        if (hoveringDismiss) {
            springboardListeners.forEach { it.onDismiss() }
        }
        hoveringDismiss = false
        refresh()
    }

    // endregion

    override fun onBackPressed(): Boolean {
        return if (springboardActive) {
            setSpringboardActive(false)
            true
        } else false
    }

    fun addDraggableView(id: String, view: View, params: NorthLayout.LayoutParams) {
        dragController.addWindow(id, view, params)

        // The id is marked shown before the delay is scheduled, so only its first add ever opens
        // the springboard automatically.
        if (!positionRestorer.isShown(id)) {
            positionRestorer.markShown(id)

            view.postDelayed(2000) {
                // The layout may have been detached during the 2000 ms wait, for example by clear,
                // so it is checked before opening.
                if (layout.isAttachedToWindow) {
                    setSpringboardActive(true)
                }
            }
        }
    }

    fun addSpringboardListener(springboardListener: SpringboardListener) {
        springboardListeners.add(springboardListener)
    }

    fun clear() {
        dragController.detachAll()
    }

    fun setSpringboardActive(active: Boolean) {
        // Repeated calls with the same value do nothing, so listeners never get two opens or two
        // closes in a row.
        if (springboardActive == active) {
            return
        }
        springboardActive = active

        // The full-screen layout is touchable and focusable only while the springboard is active.
        viewContainer.setInteractionFlags(layout, touchable = active, focusable = active)

        if (active) {
            springboardListeners.forEach { it.onSpringboardOpen() }
        } else {
            springboardListeners.forEach { it.onSpringboardClose() }
        }
        refresh()
    }
}
