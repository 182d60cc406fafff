/*
 * Shows the chat's items in a RecyclerView through ListAdapter, which diffs each new list against
 * the old one with Diff. getItemViewType maps each item, by kind and author, to one of six type
 * codes, and onCreateViewHolder builds the matching holder. onBindViewHolder binds it and, for
 * attachments, wires the image tap to onOpenAttachment. Resend taps reach their callbacks through
 * the customer holders.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.presentation.ui.chat.item.BaseViewHolder
import com.melvinia.beacon.internal.presentation.ui.chat.item.CustomerAttachmentViewHolder
import com.melvinia.beacon.internal.presentation.ui.chat.item.ImageAttachmentViewHolder
import com.melvinia.beacon.internal.presentation.ui.chat.item.TextMessageViewHolder
import com.melvinia.beacon.internal.presentation.ui.chat.item.CustomerMessageViewHolder
import com.melvinia.beacon.internal.presentation.ui.chat.item.UnfurledLinkViewHolder
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatItem
import com.melvinia.beacon.internal.presentation.ui.chat.model.LinkEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.MessageEvent
import com.melvinia.beacon.ui.R

/**
 * The rows of the chat: agent and customer messages, line items, images and link previews.
 * Taps on failed items and on images go to the given callbacks.
 */
internal class ChatAdapter(
    private val onResendMessage: (MessageEvent) -> Unit,
    private val onResendAttachment: (AttachmentEvent) -> Unit,
    private val onOpenAttachment: (AttachmentEvent) -> Unit
) : ListAdapter<ChatItem, BaseViewHolder<ChatItem>>(Diff) {

    /**
     * The line-item check comes before the author check, so a line item is always LINE_ITEM
     * whoever wrote it. For example, a customer message of type lineItem gets 0, not 1.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is MessageEvent -> when {
            item.type == ChatEventType.lineItem -> LINE_ITEM
            item.authorUi.type == AuthorType.customer -> CUSTOMER_MESSAGE
            else -> AGENT_MESSAGE
        }
        is AttachmentEvent -> if (item.authorUi.type == AuthorType.customer) CUSTOMER_IMAGE else AGENT_IMAGE
        is LinkEvent -> LINK
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ChatItem> {
        fun inflate(layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Each holder is typed on its own item kind. The unchecked cast below holds because
        // getItemViewType sends each holder only the kind it binds.
        val holder: BaseViewHolder<*> = when (viewType) {
            LINE_ITEM -> LineItemViewHolder(inflate(R.layout.hs_beacon_chat_item_line))
            CUSTOMER_MESSAGE -> CustomerMessageViewHolder(inflate(R.layout.hs_beacon_chat_item_customer_message), onResendMessage)
            AGENT_MESSAGE -> TextMessageViewHolder(inflate(R.layout.hs_beacon_chat_item_agent_message))
            CUSTOMER_IMAGE -> CustomerAttachmentViewHolder(
                inflate(R.layout.hs_beacon_chat_item_customer_attachment_image),
                onResendAttachment
            ) { _, _ -> }
            AGENT_IMAGE -> ImageAttachmentViewHolder(inflate(R.layout.hs_beacon_chat_item_agent_attachment_image)) { _, _ -> }
            else -> UnfurledLinkViewHolder(inflate(R.layout.hs_beacon_chat_item_agent_unfurled_media))
        }
        return holder as BaseViewHolder<ChatItem>
    }

    /**
     * The click listener is set on every bind, so a recycled holder opens the item it now shows.
     * If the row has no image with that id, no listener is set.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ChatItem>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        if (item is AttachmentEvent) {
            // Images open the attachment (the holders only report the image's address).
            holder.itemView.findViewById<View>(
                if (holder is CustomerAttachmentViewHolder) R.id.chatItemImageCustomer else R.id.chatItemImageAgent
            )?.setOnClickListener { onOpenAttachment(item) }
        }
    }

    /** A line of the chat's history (an agent joined, the chat ended...). */
    private class LineItemViewHolder(view: View) : BaseViewHolder<MessageEvent>(view) {
        /**
         * The layout's root must be a TextView, or this cast fails.
         */
        override fun bind(event: MessageEvent) {
            (itemView as TextView).text = event.body
        }
    }

    private object Diff : DiffUtil.ItemCallback<ChatItem>() {
        /**
         * Items match only when they share both the id and the class, so an item is never rebound
         * in place by an item of another kind that has the same id.
         */
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem) =
            oldItem.id == newItem.id && oldItem::class == newItem::class

        /**
         * Uses equals, so any changed field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem
    }

    /**
     * The codes only need to be distinct, and they are used only inside this adapter.
     */
    private companion object {
        const val LINE_ITEM = 0
        const val CUSTOMER_MESSAGE = 1
        const val AGENT_MESSAGE = 2
        const val CUSTOMER_IMAGE = 3
        const val AGENT_IMAGE = 4
        const val LINK = 5
    }
}
