package com.melvinia.beacon.internal.presentation.extensions.view

import android.widget.ImageView

/** Resets image views that showed an animated drawable. */
internal object AnimatedImageHelper {

    /** Clears the (stopped) animated image and hides the view, as before the animation started. */
    fun reset(imageView: ImageView) {
        imageView.setImageDrawable(null)
        imageView.hide()
    }
}
