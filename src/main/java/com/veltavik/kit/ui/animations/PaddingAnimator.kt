/*
 * Plays a one-shot bounce on a view's bottom padding. The padding grows from 0 to 40 dp over 200
 * ms and then shrinks back to 0 over 400 ms, while the left, top and right padding keep their
 * values.
 */
package com.veltavik.kit.ui.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.PathInterpolator
import com.veltavik.kit.extensions.dpToPx

class PaddingAnimator(private val view: View) {
    private val interpolator = PathInterpolator(0.5f, 0f, 0f, 1f)

    /**
     * This wrapper lets ObjectAnimator read and write the bottom padding, which View can only
     * change through setPadding.
     */
    private val paddingProperty = object : Property<View, Int>(Int::class.java, "paddingBottom") {
        override fun get(view: View): Int = view.paddingBottom

        override fun set(view: View, value: Int) {
            view.setPaddingBottom(value)
        }
    }

    /**
     * The interpolator set here is passed on to both child animators, which run one after the
     * other.
     */
    private val animatorSet = AnimatorSet().apply {
        interpolator = this@PaddingAnimator.interpolator
        playSequentially(
            createExpandAnimator(),
            createCollapseAnimator()
        )
    }

    private fun View.setPaddingBottom(value: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, value)
    }

    private fun createCollapseAnimator(): ObjectAnimator {
        return ObjectAnimator.ofInt(
            view,
            paddingProperty,
            40.dpToPx(), 0
        ).apply { duration = 400 }
    }

    private fun createExpandAnimator(): ObjectAnimator {
        return ObjectAnimator.ofInt(
            view,
            paddingProperty,
            0, 40.dpToPx()
        ).apply { duration = 200 }
    }

    fun start() {
        animatorSet.start()
    }
}
