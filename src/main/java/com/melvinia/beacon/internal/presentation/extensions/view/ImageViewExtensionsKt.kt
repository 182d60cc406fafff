/*
 * Provides ImageView helpers that show a tinted drawable, run and stop animated vector drawables,
 * and load a circle-cropped avatar through Glide. startVectorDrawableAnimation and
 * stopVectorDrawableAnimation are meant as a pair. The start call can register a callback that
 * restarts the drawable each time it ends. The stop call finds the current drawable, clears its
 * callback and stops it.
 */
package com.melvinia.beacon.internal.presentation.extensions.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvinia.beacon.ui.R

/**
 * AppCompatResources resolves the resource; if it gives null, nothing is set and the current image
 * stays.
 */
internal fun ImageView.setTintedImageDrawable(@DrawableRes resId: Int, color: Int) {
    val drawable = AppCompatResources.getDrawable(context, resId)
    drawable
        ?.apply { DrawableTinter.tint(this, color) }
        ?.also { setImageDrawable(it) }
}

internal fun ImageView.startVectorDrawableAnimation(@DrawableRes resId: Int, restartOnEnd: Boolean) {
    val anim = AnimatedVectorDrawableCompat.create(context, resId)?.apply {
        if (restartOnEnd) registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                // The restart is posted to the view's queue, so it runs after this end callback
                // has returned.
                post { start() }
            }
        })
    }
    // If create returns null, this clears the image and no animation starts.
    setImageDrawable(anim)
    anim?.start()
}

/**
 * The result goes to the caller's target instead of this view, and the placeholder is a colour
 * resource.
 */
internal fun ImageView.loadAvatarImage(imageUrl: String, target: com.bumptech.glide.request.target.Target<Drawable>) {
    Glide.with(context)
        .load(imageUrl)
        .placeholder(R.color.hs_beacon_white)
        .dontAnimate()
        .apply(RequestOptions().circleCrop())
        .into(target)
}

internal fun ImageView.stopVectorDrawableAnimation(resetAnimatedImage: Boolean) {
    (drawable as? AnimatedVectorDrawableCompat)?.apply {
        callback = null
        stop()
    }
    if (resetAnimatedImage) AnimatedImageHelper.reset(this)
}
