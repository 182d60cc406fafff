/*
 * Binds a customer's text message row. bind turns the text into clickable links, then
 * bindMessageState runs applyBubble on the root container with isLastInGroup and picks the bubble
 * background by status. A FAILED message shows a status text, gets a failed background and sends
 * row taps through a TriggerThrottler to failsListener; other statuses hide the text, clear the
 * listener and use the plain backgrounds. In both cases isLastInGroup true picks the "normal"
 * drawable and false the "initial" one.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.item

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.presentation.common.ChatStrings
import com.melvinia.beacon.internal.presentation.common.TriggerThrottler
import com.melvinia.beacon.internal.presentation.extensions.linkifyWithoutFromHtml
import com.melvinia.beacon.internal.presentation.extensions.view.hide
import com.melvinia.beacon.internal.presentation.extensions.view.show
import com.melvinia.beacon.internal.presentation.ui.chat.model.MessageEvent
import com.melvinia.beacon.ui.R
import kotlinx.android.extensions.LayoutContainer
import org.koin.core.component.inject

internal class CustomerMessageViewHolder(
    override val containerView: View,
    private val failsListener: (MessageEvent) -> Unit
) : BaseViewHolder<MessageEvent>(containerView),
    KoinHolder, LayoutContainer {

    /**
     * Lazily injected through Koin and read only for failed messages.
     */
    private val presenter: ChatStrings by inject()
    /**
     * One throttler per holder, kept across binds, so its state is shared by every event this
     * holder shows.
     */
    private val clickDebouncer = TriggerThrottler(1000L)

    // Views of the item layout, looked up on the container
    private val View.chatItemMessage: AppCompatTextView
        get() = findViewById(R.id.chatItemMessage)!!
    private val View.chatItemStatusText: TextView
        get() = findViewById(R.id.chatItemStatusText)!!
    private val View.chatItemRootContainer: ConstraintLayout
        get() = findViewById(R.id.chatItemRootContainer)!!
    private val View.chatItemBubble: FrameLayout
        get() = findViewById(R.id.chatItemBubble)!!

    override fun bind(event: MessageEvent) {
        containerView.chatItemMessage.text = event.text.linkifyWithoutFromHtml()
        // Link spans only react to taps when the TextView has LinkMovementMethod; without it links
        // are drawn but do nothing.
        containerView.chatItemMessage.movementMethod = LinkMovementMethod.getInstance()
        bindMessageState(event)
    }

    private fun bindMessageState(event: MessageEvent) {
        // Runs for every status before the background is chosen.
        containerView.chatItemRootContainer.applyBubble(event.isLastInGroup)
        when (event.status) {
            ChatEventStatus.FAILED -> applyFailedBubble(event)
            else -> applyBubbleBackground(event.isLastInGroup)
        }
    }

    /**
     * Example: isLastInGroup false gives the initial bubble background, true the normal one.
     */
    private fun applyBubbleBackground(isLastInGroup: Boolean) {
        containerView.chatItemStatusText.hide()
        // Clearing the listener stops a reused holder from reporting taps it took over from a
        // failed message.
        containerView.chatItemRootContainer.setOnClickListener(null)
        containerView.chatItemBubble.background = if (isLastInGroup) {
            ContextCompat.getDrawable(
                containerView.chatItemRootContainer.context,
                R.drawable.hs_beacon_customer_chat_normal_bubble_bg
            )
        } else {
            ContextCompat.getDrawable(
                containerView.chatItemRootContainer.context,
                R.drawable.hs_beacon_customer_chat_initial_bubble_bg
            )
        }
    }

    private fun applyFailedBubble(event: MessageEvent) {
        // Taps go through clickDebouncer.throttle rather than straight to failsListener.
        containerView.chatItemRootContainer.setOnClickListener {
            clickDebouncer.throttle { failsListener(event) }
        }

        containerView.chatItemStatusText.show()
        // Text comes from ChatStrings.messageStatusText.
        containerView.chatItemStatusText.text = presenter.messageStatusText()
        containerView.chatItemBubble.background = if (event.isLastInGroup) {
            ContextCompat.getDrawable(
                containerView.chatItemRootContainer.context,
                R.drawable.hs_beacon_customer_chat_normal_bubble_failed_bg
            )
        } else {
            ContextCompat.getDrawable(
                containerView.chatItemRootContainer.context,
                R.drawable.hs_beacon_customer_chat_initial_bubble_failed_bg
            )
        }
    }
}
