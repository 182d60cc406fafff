package com.veltavik.components.overlay.transition

import android.app.PendingIntent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.veltavik.components.R
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.components.appscope.animateToVisibility
import com.veltavik.components.north.config.PinnedType
import com.veltavik.components.north.config.Placement
import com.veltavik.components.north.coordinator.NorthCoordinator
import com.veltavik.components.north.coordinator.NorthLayout
import com.veltavik.components.notification.StopSummary
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.transitions.transitionWith

/**
 * The floating "chat head" shown over other apps while navigating: a draggable bubble with the
 * current stop's number. Tapping it opens the springboard, a card with the stop and its done,
 * delivered, failed, all stops and close actions; dragging it onto the dismiss target removes it.
 */
class NavigationOverlay(
  overlayPermissionHelper: OverlayPermissionHelper,
  context: Context,
  windowManager: WindowManager,
) {

  private val coordinator = overlayPermissionHelper.createOverlayCoordinator(context, windowManager)

  private val root = LayoutInflater.from(context)
    .inflate(R.layout.north_navigation_overlay, coordinator.layout, false) as ViewGroup

  private val chatHead: TextView = root.requireViewById(R.id.stopNumberView)
  private val card: View = root.requireViewById(R.id.cardView)
  private val stopNumber: TextView = root.requireViewById(R.id.stopNumberLarge)
  private val title: TextView = root.requireViewById(R.id.title)
  private val subtitle: TextView = root.requireViewById(R.id.subtitle)
  private val notes: TextView = root.requireViewById(R.id.notesView)
  private val done: TextView = root.requireViewById(R.id.done)
  private val allStops: View = root.requireViewById(R.id.allStopsLarge)
  private val deliveryButtons: View = root.requireViewById(R.id.deliveryButtons)
  private val delivered: View = root.requireViewById(R.id.delivered)
  private val failed: View = root.requireViewById(R.id.failed)
  private val close: View = root.requireViewById(R.id.close)

  /** Nothing is sent before the first [updateStop]. */
  private var summary: StopSummary? = null

  init {
    // The bubble and the card are separate children of the coordinator's layout.
    root.removeAllViews()

    card.isClickable = true
    card.visibility = View.GONE
    coordinator.layout.addView(
      card,
      NorthLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        x = Placement.Center,
        y = Placement.Center,
        leftMargin = 16.dpToPx(),
        rightMargin = 16.dpToPx(),
      )
    )

    chatHead.setOnClickListener {
      coordinator.setSpringboardActive(!coordinator.isSpringboardActive)
    }
    coordinator.addDraggableView(
      "navigation",
      chatHead,
      NorthLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        x = Placement.Pinned(PinnedType.TO_END),
        y = Placement.Pinned(PinnedType.TO_START, 120.dpToPx()),
        draggable = true,
      )
    )

    done.setOnClickListener { send(summary?.doneIntent) }
    allStops.setOnClickListener { send(summary?.allStopsIntent) }
    delivered.setOnClickListener { send(summary?.successfulDeliveryIntent) }
    failed.setOnClickListener { send(summary?.failedDeliveryIntent) }
    close.setOnClickListener { send(summary?.closeNotificationIntent) }

    coordinator.addSpringboardListener(object : NorthCoordinator.SpringboardListener {
      override fun onSpringboardOpen() = showCard(true)

      override fun onSpringboardClose() = showCard(false)

      override fun onDismiss() = hide()
    })
  }

  private fun showCard(visible: Boolean) {
    coordinator.layout.transitionWith(FadeBoundsTransition(entering = visible))
    card.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /** Sends the action's intent and closes the springboard. */
  private fun send(intent: PendingIntent?) {
    intent?.send()
    coordinator.setSpringboardActive(false)
  }

  /**
   * Listeners are called in the order they are set, after the overlay's own handling.
   */
  fun setListener(listener: NorthCoordinator.SpringboardListener) {
    coordinator.addSpringboardListener(listener)
  }

  /**
   * Shows [summary] in the bubble and the card; the bubble, added invisible, appears with the
   * first stop.
   */
  fun updateStop(summary: StopSummary) {
    this.summary = summary

    // Stop numbers of zero or below show a bullet, as in the notification.
    val number = if (summary.stopNumber > 0) summary.stopNumber.toString() else "\u2022"
    chatHead.text = number
    stopNumber.text = number
    title.text = summary.stop.address.line1
    subtitle.text = summary.stop.address.line2

    // Label texts followed by the notes, blanks skipped, joined with bullets.
    val stopNotes = (summary.details.map { it.text.resolve(notes.context) } + summary.primaryLine)
      .filter { it.isNotBlank() }
      .joinToString(" \u2022 ")
    notes.text = stopNotes
    notes.visibility = if (stopNotes.isNotBlank()) View.VISIBLE else View.GONE

    // The done button and the delivery buttons are exclusive.
    done.text = summary.doneText
    done.visibility = if (summary.showNoteCaptureOption) View.GONE else View.VISIBLE
    deliveryButtons.visibility = if (summary.showNoteCaptureOption) View.VISIBLE else View.GONE

    if (chatHead.visibility != View.VISIBLE) {
      chatHead.animateToVisibility(View.VISIBLE).start()
    }
  }

  /**
   * Whether the springboard (the open card) is showing: the service keeps a closed overlay when it
   * starts again, and hides it when the app comes to the front.
   */
  fun isVisible(): Boolean = coordinator.isSpringboardActive

  /** Removes the overlay's windows; the overlay is not shown again afterwards. */
  fun hide() {
    coordinator.clear()
  }
}
