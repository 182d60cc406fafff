package com.veltavik.components

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltavik.CircuitApp
import com.veltavik.components.bindings.StopSwipeRowBinding
import com.veltavik.components.swipe.SwipeableLayout
import com.google.android.material.button.MaterialButton
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.system.DateFormats
import com.veltavik.team.R
import com.veltavik.ui.home.navigate.NavigateEpoxyController
import com.veltavik.ui.home.navigate.NavigateState
import com.veltavik.ui.home.navigate.StopUiModel
import com.veltavik.ui.home.paywall.PaywallState
import com.veltavik.ui.wizard.WizardEpoxyController
import com.veltavik.ui.wizard.WizardOptionUIModel
import com.veltavik.ui.wizard.WizardPage
import com.veltavik.ui.wizard.WizardViewModel
import com.veltavik.utils.formatters.ActivityUiFormatters
import com.veltavik.kit.ui.list.TransitionableRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/** List rows as the screens' Epoxy controllers build them, on an activity with the app theme. */
@RunWith(RobolectricTestRunner::class)
class RowsTest {
  private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
    get().setTheme(R.style.Theme_Driver)
    setup()
  }.get()
  private val app = activity.application as CircuitApp
  private val session = app.userSessionManager.sessionComponent
  private val formatters = ActivityUiFormatters(
    activity, session.data.timeFormatter, DateFormats.weekdayDateFormat, app.component().settingsStore,
    session.data.etaCalculator, session.appPredicate,
  )

  private val routeId = RouteId.createRoute("route-1")
  private val stop = Stop(
    StopId("stop-1", routeId), TokenAddress("12 Charlotte Street", "London W1T 2LT", null, null, null),
    StopType.WAYPOINT, addedTime = Instant.EPOCH, lastEdited = Instant.EPOCH,
  )
  private val events = mutableListOf<String>()
  private val navigate = NavigateEpoxyController(activity, formatters).apply {
    addListener(object : NavigateEpoxyController.NavigateListener {
      override fun onSwipeActionShown(stopId: StopId) { events += "shown ${stopId.id}" }
      override fun onSwipeActionHidden(stopId: StopId) { events += "hidden ${stopId.id}" }
      override fun onTap(stopId: StopId) { events += "tap ${stopId.id}" }
      override fun onStartRoute() { events += "start" }
      override fun onFinishRoute() { events += "finish" }
      override fun onWizardTapped() { events += "wizard" }
    })
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

  private fun show(list: RecyclerView, adapter: RecyclerView.Adapter<*>) = list.apply {
    layoutManager = LinearLayoutManager(activity)
    this.adapter = adapter
    activity.setContentView(this)
    idle()
  }

  private fun row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    idle()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
  }

  private fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
  }

  private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

  private fun View.clickable(): View = all().first { it.hasOnClickListeners() }

  /** A started route whose only stop is the active waypoint: failed to its left, delivered to its right. */
  private fun showStopRow(): SwipeableLayout {
    val route = Route(
      routeId, RouteState(true, Instant.EPOCH, null, false, null, false, null, OptimizationState.CREATING, null, null),
      "Monday", Instant.EPOCH, false, null, false, null, false, null, null, null, null, 1,
    )
    val stops = Stops(routeId, waypoints = listOf(stop))
    val stopView = StopUiModel(route, stops, stop, false, false, false, false, true, true)
    val list = show(TransitionableRecyclerView(activity, null), navigate.adapter)
    navigate.setData(NavigateState(stops = stops, route = route, stopViews = listOf(stopView), showLoading = false, showRoute = true), PaywallState())
    idle()
    return row(list, 1) as SwipeableLayout
  }

  /** Drags the row's draggable view by [dx] in slow steps (no fling) and lets it settle. */
  private fun SwipeableLayout.drag(dx: Int): Int {
    val down = SystemClock.uptimeMillis()
    val y = height / 2f
    var x = width / 2f
    fun send(action: Int, at: Float) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
      dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0))
    }
    send(MotionEvent.ACTION_DOWN, x)
    repeat(4) { x += dx / 4f; send(MotionEvent.ACTION_MOVE, x) }
    val dragged = requireViewById<View>(R.id.draggableArea).left
    send(MotionEvent.ACTION_UP, x)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    computeScroll()
    idle()
    return dragged
  }

  @Test
  fun navigateTopRowsShowTheirTextsAndReportTaps() {
    val list = show(TransitionableRecyclerView(activity, null), navigate.adapter)
    navigate.setData(
      NavigateState(showLoading = false, showRoute = true, showWizard = true, showStartDriving = true, showFinishRoute = true),
      PaywallState(),
    )
    idle()
    // Spacer, wizard card, spacer, start button, spacer, spacer, finish footer
    val wizard = row(list, 2)
    assertTrue(shownTexts(wizard).containsAll(listOf(activity.getString(R.string.wizard_title), activity.getString(R.string.wizard_subtitle))))
    wizard.clickable().performClick()
    val start = row(list, 4)
    assertTrue(shownTexts(start).contains(activity.getString(R.string.start_route_button_title)))
    start.clickable().performClick()
    val finish = row(list, 7)
    assertTrue(shownTexts(finish).contains(activity.getString(R.string.finish_route_button_title)))
    finish.clickable().performClick()
    assertEquals(listOf("wizard", "start", "finish"), events)
  }

  @Test
  fun stopRowShowsItsAddressAndReportsATap() {
    val row = showStopRow()
    assertTrue(shownTexts(row).containsAll(listOf("12 Charlotte Street", "London W1T 2LT")))
    // The action views behind the row show the stop's swipe actions
    assertEquals(activity.getString(R.string.failed_button), row.requireViewById<TextView>(R.id.leftView).text.toString())
    assertEquals(activity.getString(R.string.delivered_button), row.requireViewById<TextView>(R.id.rightView).text.toString())
    DataBindingUtil.getBinding<StopSwipeRowBinding>(row)!!.cardView.performClick()
    assertEquals(listOf("tap stop-1"), events)
  }

  @Test
  fun draggingAStopRowPastItsThresholdReportsTheSwipeWithItsStopId() {
    val row = showStopRow()
    assertTrue(row.drag(-300) < 0)
    assertTrue(row.drag(300) > 0)
    assertEquals(listOf("shown stop-1", "hidden stop-1"), events)
    assertEquals(0, row.requireViewById<View>(R.id.draggableArea).left)
  }

  @Test
  fun aShortDragSnapsTheStopRowBack() {
    val row = showStopRow()
    assertTrue(row.drag(-20) < 0)
    assertEquals(0, row.requireViewById<View>(R.id.draggableArea).left)
    assertEquals(emptyList<String>(), events)
  }

  @Test
  fun wizardRowsShowThePageAndTakeATypedCustomTime() {
    val viewModel = ViewModelProvider(activity, session.viewModelFactory.create(activity, null))[WizardViewModel::class.java]
    val wizard = WizardEpoxyController(activity, formatters).also { it.viewModel = viewModel }
    val list = show(RecyclerView(activity), wizard.adapter)
    wizard.setData(viewModel.currentState)
    idle()
    // Spacer, page title, spacer, then one row per option: the presets and the custom time last
    assertEquals(listOf(activity.getString(R.string.wizard_time_title)), shownTexts(row(list, 1)))
    val options = viewModel.currentState.views
    assertEquals(listOf((options[0] as WizardOptionUIModel.Simple).title), shownTexts(row(list, 3)))
    val custom = row(list, 3 + options.lastIndex)
    assertEquals(listOf(activity.getString(R.string.wizard_custom_time_placeholder)), shownTexts(custom))

    // Tapping the custom row opens its input; the confirm button shows once something is typed
    custom.clickable().performClick()
    wizard.setData(viewModel.currentState)
    idle()
    val editing = row(list, 3 + options.lastIndex)
    val button = editing.all().filterIsInstance<MaterialButton>().single()
    assertFalse(button.isShown)
    editing.all().filterIsInstance<EditText>().single().setText("7")
    idle()
    assertTrue(button.isShown)
    button.performClick()
    assertEquals(Duration.ofMinutes(7), (viewModel.currentState.page as WizardPage.TimeAtStop).custom)
  }
}
