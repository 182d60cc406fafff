/*
 * Extension helpers for views: converting between pixels and dp using the system display density,
 * showing, hiding and fading views with ViewPropertyAnimator, throttling clicks, setting margins,
 * showing snackbars and the soft keyboard, and judging whether a colour is light. The fade helpers
 * set alpha and visibility before animating. Their listener callbacks then set the final
 * visibility, so both a finished and a cancelled animation leave the view settled. Visibility
 * changes go through show, hide and invisible, and show also restores full opacity.
 */
package com.melvinia.beacon.internal.presentation.extensions.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import com.melvinia.beacon.internal.presentation.common.TriggerThrottler
import kotlin.math.round

/**
 * Truncates toward zero: at density 2.75, 10 px gives 3.63, so the result is 3 dp.
 */
internal fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates toward zero: at density 2.75, 10 dp gives 27.5, so the result is 27 px.
 */
internal fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

internal fun View.fadeOut(
    duration: Long? = null,
    startDelay: Long = 0,
    makeInvisible: Boolean = false,
    onEnd: (() -> Unit)? = null
): ViewPropertyAnimator? {
    val duration = duration ?: context.resources.getInteger(
        android.R.integer.config_shortAnimTime
    ).toLong()

    // A gone view is not animated and no animator is returned, so onEnd is not called in that
    // case.
    return if (visibility == View.GONE) {
        null
    } else {
        alpha = 1f
        // Runs on both end and cancel, so onEnd fires and the view is hidden even when the fade is
        // cut short.
        val action = {
            onEnd?.invoke()
            if (makeInvisible) invisible() else hide()
        }

        animate()
            .setStartDelay(startDelay)
            .alpha(0f)
            .setDuration(duration)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        action()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        action()
                    }
                }
            )
    }
}

internal fun View.hide() {
    visibility = View.GONE
}

internal fun View.setOnThrottledClickListener(throttleMs: Long = 1000L, action: (View) -> Unit) {
    val throttler = TriggerThrottler(throttleMs)
    setOnClickListener(ThrottledClickListener(this, throttler, action))
}

internal fun View.crossfade(hiding: View, makeInvisible: Boolean, startDelay: Long) {
    val duration = context.resources.getInteger(
        android.R.integer.config_shortAnimTime
    ).toLong()

    this.alpha = 0f
    this.visibility = View.VISIBLE
    // Clearing the listener stops one left on this view's shared animator by an earlier fade from
    // changing visibility when this fade ends.
    this.animate().alpha(1f).setStartDelay(startDelay).setDuration(duration)
        .setListener(null)

    val action = {
        if (makeInvisible) hiding.invisible() else hiding.hide()
    }

    hiding.animate().alpha(0f).setStartDelay(startDelay).setDuration(duration)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    action()
                }

                override fun onAnimationEnd(animation: Animator) {
                    action()
                }
            }
        )
}

internal fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val params = layoutParams
    // Values are in dp. A null side keeps its current margin, and a view whose params have no
    // margins is left unchanged.
    if (params is ViewGroup.MarginLayoutParams) {
        left?.let { params.leftMargin = it.dpToPx() }
        top?.let { params.topMargin = it.dpToPx() }
        right?.let { params.rightMargin = it.dpToPx() }
        bottom?.let { params.bottomMargin = it.dpToPx() }
    }
}

internal fun View.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, message, duration).show()
}

internal fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

internal fun View.fadeIn(
    visible: Boolean = true,
    duration: Long? = null,
    startDelay: Long = 0,
    translationY: Float = 0f
) {
    if (visible) {
        val duration = duration ?: context.resources.getInteger(
            android.R.integer.config_shortAnimTime
        ).toLong()

        this.alpha = 0f
        this.visibility = View.VISIBLE
        // Starting lower by translationY and then animating back by the same amount slides the
        // view up into its original place. For example, 40 moves it from y+40 to y.
        if (translationY != 0f) this.y += translationY
        this.animate().alpha(1f).setStartDelay(startDelay).translationYBy(-translationY)
            .setDuration(duration)
            .setListener(null)
            .setListener(
                object : AnimatorListenerAdapter() {
                    // show() also resets alpha to 1, so a cancelled fade-in still ends fully
                    // visible.
                    override fun onAnimationCancel(animation: Animator) {
                        show()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        show()
                    }
                }
            )
    } else {
        this.hide()
    }
}

internal fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

internal fun View.invisible() {
    visibility = View.INVISIBLE
}

// Weighted perceived brightness of the colour on a 0..255 scale
internal fun Int.isLightColor(): Boolean {
    // Example: white gives 255*790/1000 = 201.45, which rounds to 201, so it is light. Pure red
    // gives 55.845, which rounds to 56, so it is dark.
    val brightness = round(
        (Color.red(this) * 219.0 + Color.green(this) * 522.0 + Color.blue(this) * 49.0) / 1000
    )
    return brightness >= 138
}

internal fun View.makeOpaque() {
    alpha = 1f
}

internal fun View.show() {
    visibility = View.VISIBLE
    makeOpaque()
}

internal fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
