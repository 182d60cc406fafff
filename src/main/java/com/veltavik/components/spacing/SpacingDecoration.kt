/*
 * Adds a gap below each RecyclerView item and another gap above the first item.
 */
package com.veltavik.components.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            bottom = spacing
            // The top gap goes only on position 0, so the gaps between items are not doubled.
            if (parent.getChildAdapterPosition(view) == 0) {
                top = spacing
            }
        }
    }
}
