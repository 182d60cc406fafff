package com.melvinia.beacon.internal.presentation.ui.chat.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.internal.presentation.extensions.view.setMargins

/**
 * A row of the chat list showing one item of type [T].
 */
internal abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /** Shows [event] in this row (rows are recycled: every view state must be set). */
    abstract fun bind(event: T)

    /**
     * Spaces the row after its bubble: a wide gap after the last item of an author's group, a
     * narrow one inside it; then runs the callback of that case.
     */
    protected fun ViewGroup.applyBubble(
        isLastInGroup: Boolean,
        onLastInGroup: () -> Unit = {},
        onInitialInGroup: () -> Unit = {}
    ) {
        if (isLastInGroup) {
            setMargins(bottom = GROUP_SPACING_DP)
            onLastInGroup()
        } else {
            setMargins(bottom = ITEM_SPACING_DP)
            onInitialInGroup()
        }
    }

    /**
     * Spaces the row before its bubble: a narrow gap when it follows an item of the same author,
     * a wide one otherwise; then runs the callback of that case.
     */
    protected fun ViewGroup.applyGrouping(
        isGroupedWithPrevious: Boolean,
        onGrouped: () -> Unit,
        onNotGrouped: () -> Unit
    ) {
        if (isGroupedWithPrevious) {
            setMargins(top = ITEM_SPACING_DP)
            onGrouped()
        } else {
            setMargins(top = GROUP_SPACING_DP)
            onNotGrouped()
        }
    }

    private companion object {
        const val ITEM_SPACING_DP = 2
        const val GROUP_SPACING_DP = 8
    }
}
