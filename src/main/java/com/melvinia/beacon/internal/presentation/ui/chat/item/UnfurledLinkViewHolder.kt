/*
 * Binds a link-preview row, putting the event's title and description in two text views and
 * running applyBubble on the root container with isLastInGroup.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.item

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvinia.beacon.internal.presentation.ui.chat.model.UnfurledLinkEvent
import com.melvinia.beacon.ui.R

internal class UnfurledLinkViewHolder(view: View) : BaseViewHolder<UnfurledLinkEvent>(view) {

    /**
     * Views are found once when the holder is built; !! throws if the layout lacks any of these
     * ids.
     */
    private val titleView: TextView = view.findViewById(R.id.chatItemUnfurledTitle)!!
    private val descriptionView: TextView = view.findViewById(R.id.chatItemUnfurledDescription)!!
    private val rootContainer: ViewGroup = view.findViewById(R.id.chatItemRootContainer)!!

    override fun bind(event: UnfurledLinkEvent) {
        titleView.text = event.title
        descriptionView.text = event.description
        rootContainer.applyBubble(event.isLastInGroup)
    }
}
