/*
 * Binds a message event to an agent chat row. A typing event hides the message text and plays the
 * animated loading dots; any other event stops the dots and shows the message with clickable
 * links. The author is then bound either with a name label and initials only, or without the label
 * and with an avatar image or initials. Last, grouping sets the bubble background, avatar
 * visibility and top margin.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.item

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView
import com.melvinia.beacon.internal.presentation.extensions.linkifyWithoutFromHtml
import com.melvinia.beacon.internal.presentation.extensions.view.hide
import com.melvinia.beacon.internal.presentation.extensions.view.invisible
import com.melvinia.beacon.internal.presentation.extensions.view.setMargins
import com.melvinia.beacon.internal.presentation.extensions.view.show
import com.melvinia.beacon.internal.presentation.extensions.view.startVectorDrawableAnimation
import com.melvinia.beacon.internal.presentation.extensions.view.stopVectorDrawableAnimation
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import com.melvinia.beacon.internal.presentation.ui.chat.model.MessageEvent
import com.melvinia.beacon.ui.R
import kotlinx.android.extensions.LayoutContainer

internal class TextMessageViewHolder(override val containerView: View) :
    BaseViewHolder<MessageEvent>(containerView), LayoutContainer {

    override fun bind(event: MessageEvent) {
        // Typing events only swap the text for the dots; the message text itself is not set, just
        // hidden.
        if (event.type() == ChatEventType.isTypingMessage) {
            showTypingIndicator()
        } else {
            bindMessageText(event.message())
        }

        bindAuthor(event.author())
        bindGrouping(event)
    }

    // Stops the loading dots animation.
    fun showLoadingDots() {
        containerView.findViewById<ImageView>(R.id.chatItemLoadingDots)!!.stopVectorDrawableAnimation(true)
    }

    private fun showTypingIndicator() {
        containerView.findViewById<AppCompatTextView>(R.id.chatItemMessage)!!.hide()
        containerView.findViewById<ImageView>(R.id.chatItemLoadingDots)!!.show()
        containerView.findViewById<ImageView>(R.id.chatItemLoadingDots)!!
            .startVectorDrawableAnimation(
                R.drawable.hs_beacon_loading_dots,
                true
            )
    }

    private fun bindMessageText(message: String) {
        // Stops any dots animation started by an earlier typing bind of this view.
        containerView.findViewById<ImageView>(R.id.chatItemLoadingDots)!!.stopVectorDrawableAnimation(true)
        containerView.findViewById<AppCompatTextView>(R.id.chatItemMessage)!!
            .run {
                show()
                text = message.linkifyWithoutFromHtml()
                // Link spans in the linkified text only react to taps when LinkMovementMethod
                // handles the text view's touch events.
                movementMethod = LinkMovementMethod.getInstance()
            }
    }

    private fun bindAuthor(author: ChatAgent) {
        // Example: showsName true with an empty name hides the label and draws only initials;
        // showsName false hides the label but may draw the avatar image from avatarUrl.
        if (author.showsName()) {
            bindAuthorName(author)
        } else {
            containerView.findViewById<AppCompatTextView>(R.id.chatItemAuthorName)!!.hide()
            containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!.renderAvatarOrInitials(author.initials(), author.avatarUrl())
        }
    }

    private fun bindAuthorName(author: ChatAgent) {
        if (author.name().isNullOrEmpty()) {
            containerView.findViewById<AppCompatTextView>(R.id.chatItemAuthorName)!!.hide()
        } else {
            containerView.findViewById<AppCompatTextView>(R.id.chatItemAuthorName)!!.show()
            containerView.findViewById<AppCompatTextView>(R.id.chatItemAuthorName)!!.text = author.name()
        }
        // With a name shown, the avatar gets initials only; avatarUrl is not used on this path.
        containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!
            .renderInitials(author.initials())
    }

    private fun bindGrouping(event: MessageEvent) {
        // Ungrouped messages always show the avatar and reset the top margin to 0, skipping the
        // bubble background choice.
        if (event.isUngrouped()) {
            containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!.show()
            containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer)!!.setMargins(top = 0)
        } else {
            // applyGrouping gets whether this message joins the previous one, with two actions:
            // bindMiddleBubble, which hides name and avatar, or setBubbleBackground, which shows
            // the avatar.
            containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer)!!.applyGrouping(
                event.isGroupedWithPrevious(),
                { bindMiddleBubble(event.isPartOfGroup()) }) { setBubbleBackground(event.isPartOfGroup()) }
        }
    }

    private fun bindMiddleBubble(k: Boolean) {
        containerView.findViewById<AppCompatTextView>(R.id.chatItemAuthorName)!!.hide()
        containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!.invisible()

        // k picks the drawable: true gives the middle-bubble background, false the normal one.
        val background = if (k) R.drawable.hs_beacon_agent_chat_middle_bubble_bg
        else R.drawable.hs_beacon_agent_chat_normal_bubble_bg
        // ContextCompat.getDrawable resolves the drawable against the root container's context and
        // its theme.
        containerView.findViewById<FrameLayout>(R.id.chatItemBubble)!!.background =
            ContextCompat.getDrawable(containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer)!!.context, background)
    }

    private fun setBubbleBackground(k: Boolean) {
        // Same choice as bindMiddleBubble, but true gives the initial-bubble background; the
        // avatar is shown afterwards.
        val background = if (k) R.drawable.hs_beacon_agent_chat_initial_bubble_bg
        else R.drawable.hs_beacon_agent_chat_normal_bubble_bg
        containerView.findViewById<FrameLayout>(R.id.chatItemBubble)!!.background =
            ContextCompat.getDrawable(containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer)!!.context, background)

        containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!.show()
    }
}
