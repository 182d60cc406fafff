/*
 * Animates RecyclerView items vertically. An added item fades in while dropping from slideDistance
 * above into its place, and a removed item fades out while sliding down by slideDistance. Unlike
 * the horizontal variant, the distance is fixed at 32 dp and there is no reverse option, and the
 * move and change hooks return the view's animator with no properties set.
 */
package com.veltavik.kit.ui.animations

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.veltavik.kit.extensions.dpToPx

class VerticalSlideItemAnimator : BaseItemAnimator() {
    private val slideDistance = 32.dpToPx().toFloat()

    init {
        setInterpolator(FastOutSlowInInterpolator())
        setChangeDuration(150L)
        // Moves take the longest at 300 ms, adds and removes take 200 ms, and changes are the
        // shortest at 150 ms.
        setMoveDuration(300L)
        setAddDuration(200L)
        setRemoveDuration(200L)
    }

    override fun createAddAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView)
            .setDuration(addDuration)
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(interpolator)
    }

    override fun resetAddedView(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            alpha = 1f
            translationY = 0f
        }
    }

    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
        // These are the start values that createAddAnimation brings back to an alpha of 1 and a
        // translation of 0.
        holder.itemView.alpha = 0f
        holder.itemView.translationY = -slideDistance
    }

    override fun createMoveAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView)
    }

    override fun createChangeAnimation(
        holder: RecyclerView.ViewHolder,
        changeInfo: BaseItemAnimator.ChangeInfo
    ): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView)
    }

    override fun createRemoveAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView)
            .setDuration(removeDuration)
            .alpha(0f)
            .translationYBy(slideDistance)
            .setInterpolator(interpolator)
    }

    /**
     * Alpha is restored along with the translation, because the remove animation fades the view
     * down to 0.
     */
    override fun resetRemovedView(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            alpha = 1f
            translationY = 0f
        }
    }

    override fun clearAnimation(holder: RecyclerView.ViewHolder) {
    }
}
