/*
 * Callbacks for when dragging a view starts, moves and ends, with its current bounds.
 */
package com.veltavik.components.north.coordinator

import android.view.View

interface DragListener {
    fun onDragStart(view: View)
    fun onDrag(view: View, x: Int, y: Int, width: Int, height: Int)
    fun onDragEnd(view: View, x: Int, y: Int, width: Int, height: Int)
}
