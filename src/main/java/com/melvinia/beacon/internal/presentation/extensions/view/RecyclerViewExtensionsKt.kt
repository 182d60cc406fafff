/*
 * Smooth-scrolls to the visually last item. It does nothing unless the layout manager is a
 * LinearLayoutManager with items.
 */
package com.melvinia.beacon.internal.presentation.extensions.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.scrollToEnd() {
    val manager = layoutManager as? LinearLayoutManager ?: return
    val lastItem = manager.itemCount.takeIf { it > 0 } ?: return
    // With reverseLayout set, position 0 is drawn at the end.
    if (manager.reverseLayout) {
        smoothScrollToPosition(0)
    } else {
        smoothScrollToPosition(lastItem - 1)
    }
}
