/*
 * Lets a RecyclerView list update during an androidx Transition. In setTransition, the
 * transition's start swaps in an item animator with every duration set to zero and stops
 * scrolling. Its end replays queued touches and restores the previous animator. While layout is
 * suppressed, touches are intercepted and copied into pendingTouchEvents.
 */
package com.veltavik.kit.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltavik.kit.ui.transitions.onTransition

open class TransitionableRecyclerView(
  context: Context,
  attrs: AttributeSet?,
) : EpoxyRecyclerView(context, attrs) {
  // While layout is suppressed, all touch events are intercepted and
  // queued.
  // Queued touch events are dispatched after the transition ends, so
  // that a quick click will happen after the list updates.

  private var previousItemAnimator: ItemAnimator? = null

  private val pendingTouchEvents: MutableList<MotionEvent> = mutableListOf()

  private val defaultItemAnimator = DefaultItemAnimator().apply {
    changeDuration = 0
    moveDuration = 0
    removeDuration = 0
    addDuration = 0
  }

  private fun replayPendingTouchEvents() {
    // If layout is still suppressed, the replay is posted again and keeps retrying until
    // suppression ends.
    if (isLayoutSuppressed) post { replayPendingTouchEvents() }
    else {
      with(pendingTouchEvents.iterator()) {
        while (hasNext()) {
          // Queued events are copies made with obtain, so each one is recycled after dispatch.
          next().let { dispatchTouchEvent(it); it.recycle() }
          remove()
        }
      }
    }
  }

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    return if (isLayoutSuppressed) {
      true
    } else {
      super.onInterceptTouchEvent(e)
    }
  }

  override fun onTouchEvent(e: MotionEvent): Boolean {
    return if (isLayoutSuppressed) {
      // Non-move events are queued. A move is kept only when the queue is empty, and it is turned
      // into a DOWN so the replay starts with one: MOVE, MOVE, UP queues DOWN, UP.
      if (e.action != MotionEvent.ACTION_MOVE) {
        pendingTouchEvents.add(MotionEvent.obtain(e))
      } else if (pendingTouchEvents.isEmpty()) {
        pendingTouchEvents.add(MotionEvent.obtain(e).apply { action = MotionEvent.ACTION_DOWN })
      }
      true
    } else {
      super.onTouchEvent(e)
    }
  }

  fun setTransition(transition: Transition) {
    // Clears any exclusion of RecyclerView-typed children from the transition.
    transition.excludeChildren(RecyclerView::class.java, false)

    // A second call while the zero-duration animator is installed would otherwise save it as the
    // previous animator, and end would not put back the real one.
    if (itemAnimator != defaultItemAnimator) {
      previousItemAnimator = itemAnimator
    }

    transition.onTransition(start = {
      itemAnimator = defaultItemAnimator
      stopScroll()
    }, end = {
      replayPendingTouchEvents()
      itemAnimator = previousItemAnimator
    })
  }
}
