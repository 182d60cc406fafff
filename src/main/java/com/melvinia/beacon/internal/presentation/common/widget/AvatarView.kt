/*
 * Stacks an initials TextView under an ImageView in a FrameLayout. The image view stays hidden
 * until Glide delivers a photo, which then covers the initials. renderAvatarOrInitials always
 * starts by resetting to initials, so a view reused for another person never shows the previous
 * photo while the new one loads. A failed load brings the initials back.
 */
package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomViewTarget
import com.melvinia.beacon.internal.presentation.extensions.view.hide
import com.melvinia.beacon.internal.presentation.extensions.view.loadAvatarImage
import com.melvinia.beacon.internal.presentation.extensions.view.show
import com.melvinia.beacon.ui.R

/**
 * A round avatar: the person's photo, or their initials on a coloured disc while there is no
 * photo (or it has not loaded).
 */
internal class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is the fallback layer: white text centred on the initials background drawable.
     */
    private val initialsView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.hs_beacon_white))
        background = ContextCompat.getDrawable(context, R.drawable.hs_beacon_avatar_initials_bg)
    }

    /**
     * It is added after the initials view, so it draws on top when shown. Center-crop fills the
     * view without distortion and crops the overflow.
     */
    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        addView(initialsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The image view stays hidden until a photo has loaded.
        imageView.hide()
    }

    /** The initials shown (null until rendered). */
    val initials: CharSequence? get() = initialsView.text

    /** Shows [initials] only. */
    fun renderInitials(initials: String?) {
        initialsView.text = initials.orEmpty()
        initialsView.show()
        // Clearing the drawable drops any earlier photo, so showing the image view later cannot
        // flash an old picture.
        imageView.setImageDrawable(null)
        imageView.hide()
    }

    /** Shows the photo at [avatarUrl] once it has loaded, and [initials] until then or without one. */
    fun renderAvatarOrInitials(initials: String?, avatarUrl: String?) {
        renderInitials(initials)
        // A null, empty or blank url leaves initials only, and no request is made.
        if (avatarUrl.isNullOrBlank()) return
        // The callbacks switch which layer is visible. Success shows the photo and hides the
        // initials, and failure does the reverse.
        imageView.loadAvatarImage(avatarUrl, object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                view.setImageDrawable(resource)
                view.show()
                initialsView.hide()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.hide()
                initialsView.show()
            }

            // On clear, the placeholder replaces the loaded drawable, and visibility is left as it
            // was.
            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }
        })
    }
}
