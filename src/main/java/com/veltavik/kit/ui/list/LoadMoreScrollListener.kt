/*
 * Calls onLoadMore once scrolling settles with the last item visible and the first item scrolled
 * off, with a one-second cooldown between calls.
 */
package com.veltavik.kit.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltavik.kit.utils.ExpiringValue

/**
 * A [RecyclerView.OnScrollListener] with the functionality of a "Load more" button.
 */
abstract class LoadMoreScrollListener(
  private val minItemCount: Int = 10,
) : RecyclerView.OnScrollListener() {
  abstract fun onLoadMore()

  private var loadCooldown = ExpiringValue<Boolean>(
    ttlMillis = 1000L,
  )

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
  }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)

    val adapter = recyclerView.adapter ?: return

    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
    // Lists shorter than minItemCount never trigger a load.
    if (adapter.itemCount < minItemCount) return

    // Any layout manager other than LinearLayoutManager throws, but only once the idle and
    // item-count checks have passed.
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
      ?: throw IllegalArgumentException("Can only be used with a LinearLayoutManager")

    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

    // With 20 items and positions 12 to 19 visible this passes; it fails at position 0 and at
    // NO_POSITION (-1).
    if ((firstVisibleItem > 0) && (lastVisibleItem == adapter.itemCount - 1)) {
      // Setting loadCooldown starts its 1000 ms window, and further triggers are skipped while it
      // is fresh.
      if (!loadCooldown.isFresh) {
        loadCooldown.setValue(true)
        onLoadMore()
      }
    }
  }
}
