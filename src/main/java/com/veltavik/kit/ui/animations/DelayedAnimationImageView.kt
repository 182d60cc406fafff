package com.veltavik.kit.ui.animations

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that skips drawable state animations for a short time after a drawable is set.
 */
class DelayedAnimationImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    override fun setImageDrawable(drawable: Drawable?) {
        // Each non-null drawable gets a fresh wrapper, so the skip window restarts on every set;
        // null passes through unwrapped.
        super.setImageDrawable(if (drawable == null) null else DelayedDrawableWrapper(drawable))
    }

}
