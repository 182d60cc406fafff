/*
 * Binds an image attachment event to a chat row. It sets localized captions and the image's
 * content description, loads the image through ImageLoader as animated or still, and shows or
 * hides the author avatar by grouping. The bound event stays in attachmentUi so the retry tap can
 * reload it. Loader callbacks drive two overlays: onStart shows the downloading container,
 * onSuccessLoadingImage hides it, and onError swaps it for an error container whose tap reloads
 * the image.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.common.ChatStrings
import com.melvinia.beacon.internal.presentation.common.ImageLoader
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView
import com.melvinia.beacon.internal.presentation.extensions.view.hide
import com.melvinia.beacon.internal.presentation.extensions.view.invisible
import com.melvinia.beacon.internal.presentation.extensions.view.show
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.ui.R
import kotlinx.android.extensions.LayoutContainer
import org.koin.core.component.inject

internal class ImageAttachmentViewHolder(override val containerView: View, val onImageTap: (imageUrl: String, imageView: View) -> Unit) :
    BaseViewHolder<AttachmentEvent>(containerView), KoinHolder, LayoutContainer {

    /**
     * Resolved through Koin's lazy inject, so the lookup happens on first use in bindText, not at
     * construction.
     */
    private val strings: ChatStrings by inject()
    /**
     * Last event passed to bind; lateinit, so bindText, loadImage and the retry listener must not
     * run before bind has assigned it.
     */
    private lateinit var attachmentUi: AttachmentEvent

    override fun bind(event: AttachmentEvent) {
        with(containerView.findViewById<ImageView>(R.id.chatItemImageAgent)!!) {
            // The listener captures this call's event, and each bind replaces it, so taps report
            // the most recently bound URL.
            setOnClickListener { onImageTap(event.imageUrl(), containerView.findViewById<ImageView>(R.id.chatItemImageAgent)!!) }
            // Clips the image's drawing to the view's outline, for example a rounded background
            // shape.
            clipToOutline = true
        }

        // Both overlays are cleared because this view may still show an earlier bind's error or
        // progress state; the loader callbacks set them again.
        containerView.findViewById<LinearLayout>(R.id.chatItemImageErrorContainer)!!.hide()
        containerView.findViewById<LinearLayout>(R.id.chatItemDownloadingContainer)!!.hide()

        // Must be assigned before bindText and loadImage, which read it; running them first would
        // throw on the first bind.
        attachmentUi = event

        bindText()
        loadImage()
        bindAvatar(event)
    }

    /** Loads the bound event's image, animated or still as the event is. */
    private fun loadImage() {
        if (attachmentUi.isAnimated()) {
            loadAnimatedImage(attachmentUi.imageUrl())
        } else {
            loadStaticImage(attachmentUi.imageUrl())
        }
    }

    private fun bindText() {
        with(containerView) {
            findViewById<TextView>(R.id.chatItemTapToRetryText)!!.text = strings.tapToRetry()
            findViewById<TextView>(R.id.chatItemImageDownloadFailed)!!.text = strings.imageDownloadFailed()
            findViewById<TextView>(R.id.chatItemDownloadingText)!!.text = strings.downloadingImage()
            findViewById<ImageView>(R.id.chatItemImageAgent)!!.contentDescription = attachmentUi.contentDescription()
        }
    }

    private fun loadAnimatedImage(url: String?) {
        ImageLoader(containerView.findViewById<ImageView>(R.id.chatItemImageAgent)!!).also {
            it.loadAnimated(
                url,
                onSuccess = ::onSuccessLoadingImage,
                onError = ::onError,
                onStart = ::onStart
            )
        }
    }

    private fun loadStaticImage(url: String?) {
        ImageLoader(containerView.findViewById<ImageView>(R.id.chatItemImageAgent)!!).also {
            it.load(
                url,
                onSuccess = ::onSuccessLoadingImage,
                onError = ::onError,
                onStart = ::onStart
            )
        }
    }

    private fun bindAvatar(event: AttachmentEvent) {
        // The grouping flag goes to applyGrouping with two actions: one makes the avatar
        // invisible, the other renders the author's avatar or initials and shows it.
        containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer)!!.applyGrouping(
            event.isGroupedWithPrevious(),
            { containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!.invisible() }
        ) {
            containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!.run {
                renderAvatarOrInitials(event.author().initials(), event.author().avatarUrl())
                containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar)!!.show()
            }
        }
    }

    private fun onError() {
        containerView.findViewById<LinearLayout>(R.id.chatItemDownloadingContainer)!!.hide()

        // The retry tap calls loadImage, which reads attachmentUi at tap time; if the view was
        // rebound to another event meanwhile, the newer event's image is loaded.
        containerView.findViewById<RelativeLayout>(R.id.chatItemTapToRetry)!!.setOnClickListener {
            loadImage()
        }
        containerView.findViewById<LinearLayout>(R.id.chatItemImageErrorContainer)!!.show()
    }

    private fun onStart() {
        containerView.findViewById<LinearLayout>(R.id.chatItemImageErrorContainer)!!.hide()
        containerView.findViewById<LinearLayout>(R.id.chatItemDownloadingContainer)!!.show()
    }

    private fun onSuccessLoadingImage() {
        containerView.findViewById<LinearLayout>(R.id.chatItemDownloadingContainer)!!.hide()
    }

}
