/*
 * Binds a chat row for an image the customer attached, loading the picture and styling the row by
 * upload status. bind first sends taps on the image to onImageTap, then bindImage chooses one of
 * four ImageLoader calls from whether the event has a Uri and whether it is local. Each loader
 * reports success to onSuccessLoadingImage, which shows itemView. A FAILED status makes the root
 * container report the event on tap, shows a status text and sets a failed bubble background; any
 * other status clears all three. Views are found on containerView through extension properties on
 * each access.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.item

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.presentation.common.ChatStrings
import com.melvinia.beacon.internal.presentation.common.ImageLoader
import com.melvinia.beacon.internal.presentation.extensions.view.hide
import com.melvinia.beacon.internal.presentation.extensions.view.show
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.ui.R
import kotlinx.android.extensions.LayoutContainer
import org.koin.core.component.inject

internal class CustomerAttachmentViewHolder(
    override val containerView: View,
    val attachmentUploadFailsListener: (event: AttachmentEvent) -> Unit,
    val onImageTap: (url: String, sharedView: View?) -> Unit
) : BaseViewHolder<AttachmentEvent>(containerView),
    KoinHolder, LayoutContainer {

    /**
     * Lazily injected through Koin and read only when a failed upload's status text is set.
     */
    private val presenter: ChatStrings by inject()

    // Views of the item layout, looked up on the container
    private val View.chatItemImageCustomer: ImageView
        get() = findViewById(R.id.chatItemImageCustomer)!!
    private val View.chatItemStatusText: TextView
        get() = findViewById(R.id.chatItemStatusText)!!
    private val View.chatItemRootContainer: ConstraintLayout
        get() = findViewById(R.id.chatItemRootContainer)!!
    /**
     * Each of these getters runs findViewById again on every read, and the !! throws a
     * NullPointerException if the layout lacks the id.
     */
    private val View.chatItemBubble: FrameLayout
        get() = findViewById(R.id.chatItemBubble)!!

    /**
     * Both status branches set the click listener, the status text and the bubble background, so a
     * reused holder keeps none of the previous event's failed styling.
     */
    override fun bind(event: AttachmentEvent) {
        // Tapping passes the event's imageUrl and the image view itself, even when the picture was
        // loaded from a Uri.
        containerView.chatItemImageCustomer.setOnClickListener {
            onImageTap(event.imageUrl, containerView.chatItemImageCustomer)
        }
        // Drawing is clipped to the view's outline, so the picture takes on the outline's shape.
        containerView.chatItemImageCustomer.clipToOutline = true
        containerView.chatItemImageCustomer.contentDescription = event.contentDescription
        bindImage(event)
        when (event.eventStatus) {
            ChatEventStatus.FAILED -> bindFailedEvent(event)
            else -> bindSentEvent(event)
        }
    }

    /**
     * A non-null uri wins: if an event has both a uri and an imageUrl, only the uri is loaded and
     * imageUrl is used just for the tap callback.
     */
    private fun bindImage(event: AttachmentEvent) {
        val uri = event.uri
        if (uri != null) {
            loadCustomerImage(event, uri)
            return
        }
        loadImageFromData(event)
    }

    /**
     * isLocal picks loadUri for local events and loadUriWithFallback otherwise; both report
     * success to the same callback.
     */
    private fun loadCustomerImage(event: AttachmentEvent, uri: Uri) {
        if (event.isLocal) {
            ImageLoader(containerView.chatItemImageCustomer)
                .loadUri(uri, this::onSuccessLoadingImage)
        } else {
            ImageLoader(containerView.chatItemImageCustomer)
                .loadUriWithFallback(uri, this::onSuccessLoadingImage)
        }
    }

    /**
     * Reached only when uri is null; the imageUrl string is handed to the loader as data, again
     * split on isLocal.
     */
    private fun loadImageFromData(event: AttachmentEvent) {
        if (event.isLocal) {
            ImageLoader(containerView.chatItemImageCustomer)
                .loadData(event.imageUrl, this::onSuccessLoadingImage)
        } else {
            ImageLoader(containerView.chatItemImageCustomer)
                .loadDataWithFallback(event.imageUrl, this::onSuccessLoadingImage)
        }
    }

    /**
     * Runs only on a successful load, so a failed load does not call show on the row.
     */
    private fun onSuccessLoadingImage() {
        itemView.show()
    }

    /**
     * Clearing the listener stops a row that once showed a failed upload from reporting taps.
     */
    private fun bindSentEvent(event: AttachmentEvent) {
        containerView.chatItemRootContainer.setOnClickListener(null)
        containerView.chatItemStatusText.hide()
        applyBubbleStyle(event)
    }

    /**
     * Both callbacks are empty: a sent attachment's bubble has no background, as inflated.
     */
    private fun applyBubbleStyle(event: AttachmentEvent) {
        // The empty callbacks set no drawable, so this null is what removes a failed background
        // left by an earlier bind.
        containerView.chatItemBubble.background = null
        containerView.chatItemRootContainer.applyBubble(
            isLastInGroup = event.isLastInGroup,
            onLastInGroup = { },
            onInitialInGroup = { }
        )
    }

    private fun bindFailedEvent(event: AttachmentEvent) {
        // The listener sits on the whole root container, so a tap anywhere on the row reports the
        // failed upload.
        containerView.chatItemRootContainer.setOnClickListener {
            attachmentUploadFailsListener(event)
        }
        showStatusText()
        applyFailedBubble(event)
    }

    private fun showStatusText() {
        // Text comes from ChatStrings.attachmentStatusText.
        containerView.chatItemStatusText.text = presenter.attachmentStatusText()
        containerView.chatItemStatusText.show()
    }

    private fun applyFailedBubble(event: AttachmentEvent) {
        // The failed drawable is set inside the callbacks given to applyBubble with isLastInGroup:
        // onLastInGroup sets the normal failed background and onInitialInGroup the initial failed
        // one.
        containerView.chatItemRootContainer.applyBubble(
            isLastInGroup = event.isLastInGroup,
            onLastInGroup = {
                containerView.chatItemBubble.background = ContextCompat.getDrawable(
                    containerView.chatItemRootContainer.context,
                    R.drawable.hs_beacon_customer_chat_normal_bubble_failed_bg
                )
            },
            onInitialInGroup = {
                containerView.chatItemBubble.background = ContextCompat.getDrawable(
                    containerView.chatItemRootContainer.context,
                    R.drawable.hs_beacon_customer_chat_initial_bubble_failed_bg
                )
            }
        )
    }
}
