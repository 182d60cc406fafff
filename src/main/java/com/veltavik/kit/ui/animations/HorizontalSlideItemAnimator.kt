/*
 * Slides RecyclerView items sideways by overriding the hooks of BaseItemAnimator. An added item
 * starts offset by slideDistance and animates back to zero translation, while a removed item
 * slides a further slideDistance away, and reverse flips which side both use. The move and change
 * hooks return the view's animator without setting any properties on it.
 */
package com.veltavik.kit.ui.animations

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

class HorizontalSlideItemAnimator : BaseItemAnimator() {

    private var reverse = false
    private var slideDistance = 0F

    init {
        setInterpolator(FastOutSlowInInterpolator())
        setChangeDuration(200L)
        setMoveDuration(200L)
        setAddDuration(200L)
        setRemoveDuration(200L)
    }

    /**
     * Both prepareForAdd and createRemoveAnimation read this flag when they run, so set it before
     * items are added or removed.
     */
    fun setReverse(value: Boolean) {
        reverse = value
    }

    /**
     * Stored as a float and 0 until set, in which case added and removed items do not move at all.
     */
    fun setSlideDistance(distance: Int) {
        slideDistance = distance.toFloat()
    }

    override fun createAddAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView)
            .setDuration(addDuration)
            .alpha(1f)
            .translationX(0f)
            .setInterpolator(interpolator)
    }

    override fun resetAddedView(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            alpha = 1f
            translationX = 0f
        }
    }

    /**
     * With reverse false and a distance of 100, the item starts at -100, and createAddAnimation
     * brings it to 0.
     */
    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationX = if (reverse) slideDistance else -slideDistance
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
        // translationXBy adds to the current offset, so with a distance of 100 and reverse false,
        // an item already at 20 ends at 120.
        return ViewCompat.animate(holder.itemView)
            .setDuration(removeDuration)
            .translationXBy(if (reverse) -slideDistance else slideDistance)
            .setInterpolator(interpolator)
    }

    override fun resetRemovedView(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            translationX = 0f
        }
    }

    override fun clearAnimation(holder: RecyclerView.ViewHolder) {
    }
}
