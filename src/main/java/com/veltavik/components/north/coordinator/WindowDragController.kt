/*
 * Owns the full-screen NorthLayout and keeps, for each added view, an empty handle view in the
 * window container. The handle catches touches and replays them into the layout, so the layout can
 * stay non-touchable while views still drag. A layout-change listener keeps each handle's size and
 * position matched to its view and saves the view's position.
 */
package com.veltavik.components.north.coordinator

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.veltavik.components.overlay.storage.PositionStore
import com.veltavik.components.overlay.window.WindowController

class WindowDragController(
    context: Context,
    private val windowContainer: WindowController,
    draggingListener: DragListener,
    private val restorer: PositionStore
): View.OnTouchListener {

    private var detached = false

    val layout = NorthLayout(context)

    init {
        layout.addDragListener(draggingListener)
        windowContainer.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        windowContainer.setInteractionFlags(layout, focusable = false, touchable = false)
    }

    fun addWindow(id: String, view: View, params: NorthLayout.LayoutParams) {
        restorer.restorePosition(id, params)

        layout.addView(view, params)

        val handle = View(view.context)
        windowContainer.addView(handle, 0, 0)
        windowContainer.setInteractionFlags(handle, touchable = true, focusable = false)
        handle.setOnTouchListener(this)

        view.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            windowContainer.resizeView(handle, view.width, view.height)
            windowContainer.moveView(handle, left, top)

            // Once detachAll has run, layout changes during removal no longer overwrite stored
            // positions.
            if (!detached) {

                restorer.savePosition(id, view.layoutParams as NorthLayout.LayoutParams)
            }
        }

        // INVISIBLE rather than GONE, so the view is still laid out and its handle still gets
        // sized and placed.
        view.visibility = View.INVISIBLE
    }

    fun detachAll() {
        detached = true
        windowContainer.removeAllViews()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Copies the event with rawX and rawY shifted by the handle's x and y; the copy is
        // recycled after dispatch.
        val offsetEvent = MotionEvent.obtain(
            event.downTime, event.eventTime, event.action,
            event.rawX + view.x, event.rawY + view.y, event.metaState
        )
        try {
            layout.dispatchTouchEvent(offsetEvent)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            val cancelEvent = MotionEvent.obtain(event.downTime, event.eventTime, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            layout.dispatchTouchEvent(cancelEvent)
            cancelEvent.recycle()
        }
        offsetEvent.recycle()
        return true
    }
}
