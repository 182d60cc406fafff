/*
 * Checks that the floating overlay's bubble can be dragged and dropped, using a coordinator built
 * by OverlayPermissionHelper on the default WindowManager. Each test builds one bubble with
 * bubble(), sends it a hand-made stream of touch events, and advances the main looper with idle()
 * between events so that any timed work queued by the drag can run. One test drops the bubble near
 * the far edge, checks where it lands, and checks that a later bubble with the same id starts from
 * that edge. The other test drops the bubble on the dismiss target and checks that the listener
 * heard the dismissal.
 */
package com.veltavik.components.north

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.components.north.config.PinnedType
import com.veltavik.components.north.config.Placement
import com.veltavik.components.north.coordinator.DismissView
import com.veltavik.components.north.coordinator.NorthCoordinator
import com.veltavik.components.north.coordinator.NorthLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The floating overlay's drag rules, on the coordinator the overlay helper builds. */
@RunWith(RobolectricTestRunner::class)
class OverlayDragTest {
  private val app = ApplicationProvider.getApplicationContext<Application>()
  private val helper = OverlayPermissionHelper(app)
  /**
   * Gets one entry for each onDismiss call from any coordinator built in this test, so its size is
   * the number of dismissals.
   */
  private val dismissals = mutableListOf<Unit>()

  /**
   * Moves the Robolectric main looper clock forward by ms and runs every task and frame that falls
   * due in that time.
   */
  private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

  /**
   * The event's down time is always 0 and its event time is the given value, so a sequence of
   * calls reads as one continuous gesture. The tests pass x and y in the layout's coordinates.
   */
  private fun touch(view: View, action: Int, time: Long, x: Float, y: Float) =
    view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0))

  /**
   * Builds a fresh coordinator, adds a TextView under the id "navigation" with the given params,
   * makes it visible and idles so it is laid out. The returned view is the bubble that touches are
   * sent to.
   */
  private fun bubble(params: NorthLayout.LayoutParams): Pair<NorthCoordinator, View> {
    val coordinator = helper.createOverlayCoordinator(app, app.getSystemService(WindowManager::class.java)!!)
    coordinator.addSpringboardListener(object : NorthCoordinator.SpringboardListener {
      override fun onSpringboardOpen() = Unit
      override fun onDismiss() { dismissals += Unit }
    })
    val head = TextView(app).apply { text = "3" }
    coordinator.addDraggableView("navigation", head, params)
    head.visibility = View.VISIBLE
    idle(10)
    return coordinator to head
  }

  /**
   * Returns a new params object on each call, because the coordinator writes the restored
   * placement back into the object it is given (see the last assertion of the first test). The
   * bubble is 100 by 100 and sits at the start edge on x and 50 from the start edge on y.
   */
  private fun startParams() = NorthLayout.LayoutParams(100, 100,
    x = Placement.Pinned(PinnedType.TO_START), y = Placement.Pinned(PinnedType.TO_START, 50), draggable = true)

  @Test
  fun aReleasedBubbleSnapsToTheNearerEdgeAndKeepsThatPlaceNextTime() {
    val (coordinator, head) = bubble(startParams())
    val layout = coordinator.layout
    // The layout must be wider than 200 so that a drop at width - 60 falls clearly past the
    // middle.
    assertTrue(layout.width > 200)
    assertEquals(0, head.left)

    // The gesture starts inside the bubble and moves to 60 px from the right edge. With a width of
    // 1080 that is x = 1020, past the middle, so the bubble should snap to the end edge.
    touch(head, MotionEvent.ACTION_DOWN, 0, 50f, 100f)
    touch(head, MotionEvent.ACTION_MOVE, 300, layout.width - 60f, 110f)
    idle(500)
    touch(head, MotionEvent.ACTION_UP, 900, layout.width - 60f, 110f)
    idle(1000)
    // Once snapped flush to the end edge, the 100-wide bubble's left is width - 100. With a width
    // of 1080 that gives 980.
    assertEquals(layout.width - 100, head.left)
    assertTrue(dismissals.isEmpty())
    coordinator.clear()

    // The next overlay with the same id starts where this one was left
    val params = startParams()
    // The new coordinator restores the placement saved under "navigation" into params.x, changing
    // it from TO_START to TO_END.
    bubble(params)
    assertEquals(PinnedType.TO_END, (params.x as Placement.Pinned).type)
  }

  @Test
  fun aBubbleDroppedOnTheDismissTargetIsDismissed() {
    val (coordinator, head) = bubble(startParams())
    val layout = coordinator.layout
    // The drop point is the horizontal centre, 60 px above the bottom. The test expects the
    // dismiss target to cover this point.
    val targetX = layout.width / 2f
    val targetY = layout.height - 60f

    touch(head, MotionEvent.ACTION_DOWN, 0, 50f, 100f)
    // The first move pulls the bubble away from the edge. Each idle lets the drag's timed work run
    // before the next event arrives, and the last move is repeated at the target before the
    // release.
    touch(head, MotionEvent.ACTION_MOVE, 300, 60f, 300f)
    idle(600)
    touch(head, MotionEvent.ACTION_MOVE, 1000, targetX, targetY)
    idle(600)
    touch(head, MotionEvent.ACTION_MOVE, 1700, targetX, targetY)
    touch(head, MotionEvent.ACTION_UP, 1800, targetX, targetY)
    idle(500)
    assertEquals(1, dismissals.size)
    // and the dismiss target goes with it
    assertEquals(View.GONE, (0 until layout.childCount).map(layout::getChildAt).filterIsInstance<DismissView>().single().visibility)
  }
}
