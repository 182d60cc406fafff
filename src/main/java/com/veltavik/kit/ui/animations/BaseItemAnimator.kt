/*
 * RecyclerView calls animateRemove, animateAdd, animateMove and animateChange for the items of a
 * layout pass. Each call ends any animation the holder already has, sets up its view and queues
 * it, and runPendingAnimations then starts everything queued. A started holder stays in one of
 * four running lists until its listener's onAnimationEnd takes it out and calls
 * dispatchFinishedWhenDone. That call reports all animations finished once no list, queued or
 * running, holds anything. endAnimation and endAnimations jump holders to their end state and
 * report each one as finished.
 */
package com.veltavik.kit.ui.animations

import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator that keeps the bookkeeping of pending and running animations and lets subclasses
 * say how an item appears, disappears, moves and changes. Add and remove animations are complete
 * as the subclass builds them; move and change animations get their translation (and, for
 * changes, alpha) from this class on top of what the subclass returns.
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {

    /** One change: the holder leaving, the holder taking its place, and where each sits. */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    /**
     * A queued move: startX and startY already include any translation the view had when the move
     * was asked for.
     */
    private class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    private var currentInterpolator: Interpolator? = null

    /** Read by subclasses when they build their animations; null leaves the platform default. */
    val interpolator: Interpolator?
        get() = currentInterpolator

    fun setInterpolator(value: Interpolator?) {
        currentInterpolator = value
    }

    /**
     * Queues filled by the animate calls and emptied by runPendingAnimations or endAnimation.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()

    /**
     * Holders whose animation has started and not yet ended; isRunning stays true while any of
     * these lists has entries.
     */
    private val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /**
     * Builds the complete add animation from the state prepareForAdd set up; this class only
     * attaches a listener and starts it.
     */
    abstract fun createAddAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat

    /**
     * Called when an add animation is cancelled, or when a queued add is ended before it starts.
     */
    abstract fun resetAddedView(holder: RecyclerView.ViewHolder)

    /** Puts the view where its add animation starts from. */
    abstract fun prepareForAdd(holder: RecyclerView.ViewHolder)

    /**
     * This class then overrides the duration with moveDuration and sets the target translation to
     * zero.
     */
    abstract fun createMoveAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat

    /**
     * Called with the same ChangeInfo for the old holder and for the new one. This class then sets
     * changeDuration, the target translation and the alpha on the result.
     */
    abstract fun createChangeAnimation(
        holder: RecyclerView.ViewHolder,
        changeInfo: ChangeInfo
    ): ViewPropertyAnimatorCompat

    abstract fun createRemoveAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat

    /**
     * Called when a remove animation ends, including after a cancel, and when a queued remove is
     * ended before it starts.
     */
    abstract fun resetRemovedView(holder: RecyclerView.ViewHolder)

    /** Called when an item's animation is ended early, before its view is reset. */
    abstract fun clearAnimation(holder: RecyclerView.ViewHolder)

    /**
     * Ending first brings a holder that is already queued or animating to its end state and
     * reports it before it is queued again. Returning true makes RecyclerView call
     * runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        prepareForAdd(holder)
        pendingAdditions.add(holder)
        return true
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        val view = holder.itemView
        // Adding the current translation starts the move from where the view is drawn now. For
        // example, fromX 100 with translationX -30 gives startX 70.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // Called after the translation is read, because ending a queued move resets the
        // translation to zero.
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // A move with no distance is reported finished at once. Returning false means it needs no
        // runPendingAnimations call.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is laid out at its new place already; it starts drawn at the old one.
        view.translationX = -deltaX.toFloat()
        // With toX 100 and startX 70, deltaX is 30, so translationX -30 draws the view at 70 until
        // the animation brings it to zero.
        view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // The same holder on both sides is a plain move, not a cross-fade.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // These values are saved before endAnimation, which resets translation and alpha when the
        // holder has a queued change.
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        endAnimation(oldHolder)
        // With fromX 0, toX 50 and a previous translationX of 10, deltaX is 40.
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        // The old view is put back where it was drawn, so it leaves from its visible position.
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        if (newHolder != null) {
            endAnimation(newHolder)
            // The new view starts offset back by the delta and invisible; animateChangeImpl brings
            // it to zero translation and full alpha.
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            newHolder.itemView.alpha = 0f
        }
        // When newHolder is null, only the old view fades out.
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    override fun runPendingAnimations() {
        // With nothing queued there is nothing to start or report.
        if (pendingRemovals.isEmpty() && pendingMoves.isEmpty() &&
            pendingChanges.isEmpty() && pendingAdditions.isEmpty()
        ) {
            return
        }
        // Each queue is copied and cleared before any animation starts, so endAnimation and
        // isRunning no longer find these entries as pending once they run.
        val removals = ArrayList(pendingRemovals).also { pendingRemovals.clear() }
        val moves = ArrayList(pendingMoves).also { pendingMoves.clear() }
        val changes = ArrayList(pendingChanges).also { pendingChanges.clear() }
        val additions = ArrayList(pendingAdditions).also { pendingAdditions.clear() }

        // All four groups start in this one call with no delay between them; only their start
        // order differs.
        removals.forEach(::animateRemoveImpl)
        moves.forEach(::animateMoveImpl)
        changes.forEach(::animateChangeImpl)
        additions.forEach(::animateAddImpl)
    }

    private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animation = createRemoveAnimation(holder)
        // The holder is recorded as running before start, so isRunning is already true when its
        // listener fires.
        removeAnimations.add(holder)
        animation.setListener(object : ViewPropertyAnimatorListenerAdapter() {
            override fun onAnimationStart(view: View) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(view: View) {
                // The listener is dropped first so it cannot fire again for this holder.
                animation.setListener(null)
                resetRemovedView(holder)
                dispatchRemoveFinished(holder)
                // The holder leaves the running list before the check, so the last one to end
                // triggers the all-finished report.
                removeAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val animation = createAddAnimation(holder)
        addAnimations.add(holder)
        animation.setListener(object : ViewPropertyAnimatorListenerAdapter() {
            override fun onAnimationStart(view: View) {
                dispatchAddStarting(holder)
            }

            // A cancelled add animation resets the view. A normal end leaves the view in the state
            // the animation reached.
            override fun onAnimationCancel(view: View) {
                resetAddedView(holder)
            }

            override fun onAnimationEnd(view: View) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                addAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    /**
     * Whatever the subclass returns, the view is animated back to zero translation over
     * moveDuration.
     */
    private fun animateMoveImpl(move: MoveInfo) {
        val holder = move.holder
        val animation = createMoveAnimation(holder)
            .setDuration(moveDuration)
            .translationX(0f)
            .translationY(0f)
        moveAnimations.add(holder)
        animation.setListener(object : ViewPropertyAnimatorListenerAdapter() {
            override fun onAnimationStart(view: View) {
                dispatchMoveStarting(holder)
            }

            // A cancelled move snaps the view to its laid-out place, so it never stays offset.
            override fun onAnimationCancel(view: View) {
                view.translationX = 0f
                view.translationY = 0f
            }

            override fun onAnimationEnd(view: View) {
                animation.setListener(null)
                dispatchMoveFinished(holder)
                moveAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    private fun animateChangeImpl(change: ChangeInfo) {
        change.oldHolder?.let { holder ->
            val animation = createChangeAnimation(holder, change)
                .setDuration(changeDuration)
                .translationX((change.toX - change.fromX).toFloat())
                .translationY((change.toY - change.fromY).toFloat())
                .alpha(0f)
            changeAnimations.add(holder)
            animation.setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {
                    dispatchChangeStarting(holder, true)
                }

                override fun onAnimationEnd(view: View) {
                    animation.setListener(null)
                    // The old view's alpha and translation are restored after the fade, so the
                    // view is shown normally if it is displayed again.
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationY = 0f
                    dispatchChangeFinished(holder, true)
                    changeAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
        // The new view slides from its offset back to zero while it fades in.
        change.newHolder?.let { holder ->
            val animation = createChangeAnimation(holder, change)
                .setDuration(changeDuration)
                .translationX(0f)
                .translationY(0f)
                .alpha(1f)
            changeAnimations.add(holder)
            animation.setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {
                    dispatchChangeStarting(holder, false)
                }

                override fun onAnimationEnd(view: View) {
                    animation.setListener(null)
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationY = 0f
                    dispatchChangeFinished(holder, false)
                    changeAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // The subclass clears its own state first. The cancel then ends running animations through
        // their listeners.
        clearAnimation(item)
        // Running animations finish through their listeners when cancelled.
        ViewCompat.animate(view).cancel()

        // filter builds a new list, so pendingMoves can be changed inside the loop.
        pendingMoves.filter { it.holder === item }.forEach {
            view.translationX = 0f
            view.translationY = 0f
            dispatchMoveFinished(item)
            pendingMoves.remove(it)
        }
        // Each side of a change is ended on its own. The change leaves the queue only once both
        // sides are null, so the other side still runs if it has not been ended.
        pendingChanges.toList().forEach { change ->
            if (change.oldHolder === item) {
                endChange(item, true)
                change.oldHolder = null
            }
            if (change.newHolder === item) {
                endChange(item, false)
                change.newHolder = null
            }
            if (change.oldHolder == null && change.newHolder == null) {
                pendingChanges.remove(change)
            }
        }
        // remove returns true only if the holder was queued, so holders that are not queued get no
        // reset and no finished report.
        if (pendingRemovals.remove(item)) {
            resetRemovedView(item)
            dispatchRemoveFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            resetAddedView(item)
            dispatchAddFinished(item)
        }
        dispatchFinishedWhenDone()
    }

    /**
     * Puts the view at full alpha and zero translation, which is the end state of both sides of a
     * change.
     */
    private fun endChange(holder: RecyclerView.ViewHolder, oldItem: Boolean) {
        holder.itemView.alpha = 1f
        holder.itemView.translationX = 0f
        holder.itemView.translationY = 0f
        dispatchChangeFinished(holder, oldItem)
    }

    /**
     * Counts both queued and started work, so the animator stays busy from the first animate call
     * until the last listener ends.
     */
    override fun isRunning(): Boolean =
        pendingAdditions.isNotEmpty() || pendingChanges.isNotEmpty() ||
            pendingMoves.isNotEmpty() || pendingRemovals.isNotEmpty() ||
            moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || changeAnimations.isNotEmpty()

    override fun endAnimations() {
        // Each queue is copied because endAnimation removes entries from it during the loop.
        ArrayList(pendingMoves).forEach { endAnimation(it.holder) }
        ArrayList(pendingRemovals).forEach { endAnimation(it) }
        ArrayList(pendingAdditions).forEach { endAnimation(it) }
        ArrayList(pendingChanges).forEach { change ->
            change.oldHolder?.let { endAnimation(it) }
            change.newHolder?.let { endAnimation(it) }
        }
        (removeAnimations + moveAnimations + addAnimations + changeAnimations).forEach {
            // The combined list is a new copy, so the cancel listeners may take holders out of the
            // running lists during this loop.
            ViewCompat.animate(it.itemView).cancel()
        }
        dispatchAnimationsFinished()
    }

    private fun dispatchFinishedWhenDone() {
        // Reports completion only when no list, queued or running, holds any holder.
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }
}
