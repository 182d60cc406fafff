/*
 * Renders rows from the app's Epoxy controllers into a RecyclerView on a themed Robolectric
 * activity. It then checks the texts each row shows and what taps, drags and typing report. The
 * fixtures are one route with one waypoint stop and one search suggestion. Listener callbacks
 * append short strings to [events], so each test can assert which calls it caused and in what
 * order. Screens backed by a view model get it from the session's view-model factory. After any
 * change the list must show, the test calls setData again with that view model's current state,
 * and rows are then found by adapter position.
 */
package com.veltavik.components

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.components.bindings.StopSwipeRowBinding
import com.veltavik.components.swipe.SwipeableLayout
import com.google.android.material.button.MaterialButton
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.TokenAddress
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.kit.system.DateFormats
import com.veltavik.kit.ui.viewmodel.createArgs
import com.veltavik.team.R
import com.veltavik.ui.billing.subscription.SubscriptionEpoxyController
import com.veltavik.ui.billing.subscription.SubscriptionViewModel
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.ui.delivery.DeliveryEpoxyController
import com.veltavik.ui.delivery.DeliveryViewModel
import com.veltavik.ui.home.navigate.NavigateEpoxyController
import com.veltavik.ui.home.navigate.NavigateState
import com.veltavik.ui.home.navigate.StopUiModel
import com.veltavik.ui.home.paywall.PaywallState
import com.veltavik.ui.home.search.SearchEpoxyController
import com.veltavik.ui.home.search.SearchHintProvider
import com.veltavik.ui.home.search.SearchListener
import com.veltavik.ui.home.search.SearchState
import com.veltavik.ui.home.search.SearchStateArgs
import com.veltavik.ui.home.search.SearchStep
import com.veltavik.ui.setup.RouteSetupEpoxyController
import com.veltavik.ui.setup.RouteSetupItemUiModel
import com.veltavik.ui.setup.RouteSetupState
import com.veltavik.ui.setup.RouteSetupViewModel
import com.veltavik.ui.wizard.WizardEpoxyController
import com.veltavik.ui.wizard.WizardOptionUIModel
import com.veltavik.ui.wizard.WizardPage
import com.veltavik.ui.wizard.WizardViewModel
import com.veltavik.utils.formatters.ActivityUiFormatters
import com.veltavik.kit.ui.list.TransitionableRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.util.UUID

/** List rows as the screens' Epoxy controllers build them, on an activity with the app theme. */
@RunWith(RobolectricTestRunner::class)
class RowsTest {
  /**
   * setTheme runs before setup() so every view inflated later takes the app theme.
   */
  private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
    get().setTheme(R.style.Theme_Driver)
    setup()
  }.get()
  /**
   * The app's own application class holds the user session. The formatters below take their time
   * formatter, ETA calculator and predicate from that session.
   */
  private val app = activity.application as CircuitApp
  private val session = app.userSessionManager.sessionComponent
  private val formatters = ActivityUiFormatters(
    activity, session.data.timeFormatter, DateFormats.weekdayDateFormat, app.component().settingsStore,
    session.data.etaCalculator, session.appPredicate,
  )

  /**
   * Fixed Instant.EPOCH times keep the fixtures identical on every run.
   */
  private val routeId = RouteId.createRoute("route-1")
  private val stop = Stop(
    StopId("stop-1", routeId), TokenAddress("12 Charlotte Street", "London W1T 2LT", null, null, null),
    StopType.WAYPOINT, addedTime = Instant.EPOCH, lastEdited = Instant.EPOCH,
  )
  private val route = Route(
    routeId, RouteState(true, Instant.EPOCH, null, false, null, false, null, OptimizationState.CREATING, null, null),
    "Monday", Instant.EPOCH, false, null, false, null, false, null, null, null, null, 1,
  )
  /**
   * A suggestion whose token address is built from its own fullAddress and subtitle, so its row
   * shows "221B Baker Street" and "London NW1 4RY".
   */
  private val result = object : Suggestion {
    override val name = "result-1"
    override val subtitle = "London NW1 4RY"
    override val fullAddress = "221B Baker Street"
    override val tokenAddress = TokenAddress(fullAddress, subtitle, null, null, null)
    override val placeId = PlaceId("place-1", emptyList())
  }
  /**
   * Each callback below appends a text naming the call, plus the stop id where it has one, so a
   * test can assert both which calls happened and their order.
   */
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

  /** A driver signed in on the sign-in stand-in: the screens' view models read the user's routes. */
  private fun signIn() = FirebaseAuth.getInstance().createUserWithEmailAndPassword("driver-${UUID.randomUUID()}@example.com", "secret1")

  /**
   * Logs out through the session manager whenever a test left a user signed in.
   */
  @After
  fun signOut() {
    // The sign-in stand-in is one per process: the next test starts signed out
    if (FirebaseAuth.getInstance().currentUser != null) app.userSessionManager.logout()
  }

  /**
   * Runs main-looper work due within the next 50 ms, so queued layout and updates land before rows
   * are read.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

  /**
   * Sets the layout manager and adapter and makes the list the activity's whole content. It then
   * idles so the first rows are laid out.
   */
  private fun show(list: RecyclerView, adapter: RecyclerView.Adapter<*>) = list.apply {
    layoutManager = LinearLayoutManager(activity)
    this.adapter = adapter
    activity.setContentView(this)
    idle()
  }

  /**
   * RecyclerView only binds positions near the screen, so the list scrolls to the position first.
   * The !! fails the test if that position is still unbound after idling.
   */
  private fun row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    idle()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
  }

  /**
   * Depth-first with parents before children: the view itself, then each child's subtree in child
   * order.
   */
  private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

  /**
   * The first view in that order that has a click listener, which may be the row itself or a view
   * inside it.
   */
  private fun View.clickable(): View = all().first { it.hasOnClickListeners() }

  /** A started route whose only stop is the active waypoint: failed to its left, delivered to its right. */
  private fun showStopRow(): SwipeableLayout {
    // The one waypoint is the only stop, and its row sits at adapter position 1.
    val stops = Stops(routeId, waypoints = listOf(stop))
    val stopView = StopUiModel(route, stops, stop, false, false, false, false, true, true)
    val list = show(TransitionableRecyclerView(activity, null), navigate.adapter)
    navigate.setData(NavigateState(stops = stops, route = route, stopViews = listOf(stopView), showLoading = false, showRoute = true), PaywallState())
    idle()
    // The row is cast to the SwipeableLayout that handles the drag.
    return row(list, 1) as SwipeableLayout
  }

  /** Drags the row's draggable view by [dx] in slow steps (no fling) and lets it settle. */
  private fun SwipeableLayout.drag(dx: Int): Int {
    // The whole gesture uses one down time, as every MotionEvent in a gesture carries the time of
    // its ACTION_DOWN.
    val down = SystemClock.uptimeMillis()
    val y = height / 2f
    var x = width / 2f
    fun send(action: Int, at: Float) {
      // Idling 100 ms before each event moves the clock forward between events, so the pointer
      // moves slowly: the four moves of a drag span 400 ms.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
      dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0))
    }
    send(MotionEvent.ACTION_DOWN, x)
    // Four equal moves away from the centre. For dx = -300 the pointer goes to x - 75, x - 150, x
    // - 225 and finally x - 300.
    repeat(4) { x += dx / 4f; send(MotionEvent.ACTION_MOVE, x) }
    // The offset is read before the release, while the finger still holds the view; after the
    // release the row may settle open or snap back.
    val dragged = requireViewById<View>(R.id.draggableArea).left
    send(MotionEvent.ACTION_UP, x)
    // One second of looper time lets the settling run to its end. computeScroll is then called
    // once more so the row takes its final position before the last idle.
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
    // Each tap reached its own listener method, in the order the taps were made.
    assertEquals(listOf("wizard", "start", "finish"), events)
  }

  @Test
  fun stopRowShowsItsAddressAndReportsATap() {
    val row = showStopRow()
    assertTrue(shownTexts(row).containsAll(listOf("12 Charlotte Street", "London W1T 2LT")))
    // The action views behind the row show the stop's swipe actions
    assertEquals(activity.getString(R.string.failed_button), row.requireViewById<TextView>(R.id.leftView).text.toString())
    assertEquals(activity.getString(R.string.delivered_button), row.requireViewById<TextView>(R.id.rightView).text.toString())
    // The tap is made on the card view taken from the row's data binding, inside the swipe layout,
    // and it reports the stop's id.
    DataBindingUtil.getBinding<StopSwipeRowBinding>(row)!!.cardView.performClick()
    assertEquals(listOf("tap stop-1"), events)
  }

  @Test
  fun draggingAStopRowPastItsThresholdReportsTheSwipeWithItsStopId() {
    val row = showStopRow()
    // A 300 px drag left moves the row below zero and reports the swipe action as shown. Dragging
    // 300 px back right reports it hidden, and the row ends closed at 0.
    assertTrue(row.drag(-300) < 0)
    assertTrue(row.drag(300) > 0)
    assertEquals(listOf("shown stop-1", "hidden stop-1"), events)
    assertEquals(0, row.requireViewById<View>(R.id.draggableArea).left)
  }

  @Test
  fun aShortDragSnapsTheStopRowBack() {
    val row = showStopRow()
    // A 60 px drag moves the row but then springs back to 0, and no listener call is made.
    assertTrue(row.drag(-60) < 0)
    assertEquals(0, row.requireViewById<View>(R.id.draggableArea).left)
    assertEquals(emptyList<String>(), events)
  }

  @Test
  fun wizardRowsShowThePageAndTakeATypedCustomTime() {
    // The view model comes from the session's factory with no arguments, and the controller is
    // handed it so its rows can call back into it.
    val viewModel = ViewModelProvider(activity, session.viewModelFactory.create(activity, null))[WizardViewModel::class.java]
    val wizard = WizardEpoxyController(activity, formatters).also { it.viewModel = viewModel }
    val list = show(RecyclerView(activity), wizard.adapter)
    wizard.setData(viewModel.currentState)
    idle()
    // Spacer, page title, spacer, then one row per option: the presets and the custom time last
    assertEquals(listOf(activity.getString(R.string.wizard_time_title)), shownTexts(row(list, 1)))
    val options = viewModel.currentState.views
    assertEquals(listOf((options[0] as WizardOptionUIModel.Simple).title), shownTexts(row(list, 3)))
    // Adding options.lastIndex steps past the preset rows to the custom row, which is last. For
    // example, with four options the custom row is at 3 + 3 = 6.
    val custom = row(list, 3 + options.lastIndex)
    assertEquals(listOf(activity.getString(R.string.wizard_custom_time_placeholder)), shownTexts(custom))

    // Tapping the custom row opens its input; the confirm button shows once something is typed
    custom.clickable().performClick()
    // The tap changed the view model's state, and passing that state back in rebuilds the custom
    // row as an input.
    wizard.setData(viewModel.currentState)
    idle()
    val editing = row(list, 3 + options.lastIndex)
    // single() fails unless the editing row holds exactly one button, and likewise one text field
    // below.
    val button = editing.all().filterIsInstance<MaterialButton>().single()
    assertFalse(button.isShown)
    editing.all().filterIsInstance<EditText>().single().setText("7")
    idle()
    assertTrue(button.isShown)
    button.performClick()
    // Typing "7" and confirming stores a custom time at the stop of seven minutes on the page.
    assertEquals(Duration.ofMinutes(7), (viewModel.currentState.page as WizardPage.TimeAtStop).custom)
  }

  @Test
  fun searchRowsShowResultsMatchedStopErrorAndHintAndReportTaps() {
    val search = SearchEpoxyController(activity, formatters, app.component().eventTracking).apply {
      addListener(object : SearchListener {
        override fun onResultSelected(result: Suggestion) { events += "result ${result.name}" }
        override fun onRetry() { events += "retry" }
        override fun onStopAdded(stop: Stop) { events += "added ${stop.id.id}" }
      })
    }
    val list = show(RecyclerView(activity), search.adapter)
    // A state with one matched stop and one suggestion, with waiting-to-type and loading both off,
    // so the list shows the matches and results.
    val results = SearchState(
      SearchStateArgs(), route, Stops(routeId, waypoints = listOf(stop)), SearchStep.TitledStep.StartLocationTitle,
      matchingStops = listOf(stop), searchResults = listOf(result), showWaitingToType = false, isLoadingRoute = false,
    )
    search.setData(results)
    idle()
    // Spacer, "added to route" header, the matched stop, spacer, the result
    assertEquals(listOf(activity.getString(R.string.results_added_to_route_title)), shownTexts(row(list, 1)))
    val matched = row(list, 2)
    assertTrue(shownTexts(matched).containsAll(listOf("12 Charlotte Street", "London W1T 2LT")))
    // Tapping the matched stop reports it through onStopAdded.
    matched.performClick()
    val resultRow = row(list, 4)
    assertTrue(shownTexts(resultRow).containsAll(listOf("221B Baker Street", "London NW1 4RY")))
    resultRow.clickable().performClick()
    // The same state marked with an error replaces the rows, and position 1 becomes the networking
    // error with its retry button.
    search.setData(results.copy(hasEncounteredError = true))
    idle()
    val error = row(list, 1)
    assertEquals(listOf(activity.getString(R.string.networking_error), activity.getString(R.string.retry_button)), shownTexts(error))
    error.clickable().performClick()
    // The overview of a route without a start: its header, the "add start" row, then the start hint
    search.setData(results.copy(step = SearchStep.Idle, stops = Stops(routeId), hints = listOf(SearchHintProvider.SearchHint.SetStartLocationHint)))
    idle()
    assertEquals(listOf(activity.getString(R.string.edit_stops_anchor_section_title)), shownTexts(row(list, 1)))
    assertTrue(shownTexts(row(list, 3)).contains(activity.getString(R.string.search_hint_set_start_location)))
    // One call per tap, in tap order: the matched stop, the result, then retry.
    assertEquals(listOf("added stop-1", "result result-1", "retry"), events)
  }

  @Test
  fun routeSetupRowsShowTheOptionsAndTheCheckboxSetsSaveAsDefault() {
    signIn()
    val viewModel = ViewModelProvider(activity, session.viewModelFactory.create(activity, null))[RouteSetupViewModel::class.java]
    val setup = RouteSetupEpoxyController(activity).also { it.viewModel = viewModel }
    val list = show(RecyclerView(activity), setup.adapter)
    // Because null is passed, the round-trip row shows its "from current location" text and the
    // end-time row its placeholder, as the assertions below check.
    setup.setData(
      RouteSetupState(
        isLoading = false,
        startLocation = RouteSetupItemUiModel.createUseCurrentLocation(activity),
        startTime = RouteSetupItemUiModel.createStartTime(activity, null),
        endLocation = RouteSetupItemUiModel.createRoundTrip(activity, null),
        endTime = RouteSetupItemUiModel.createEndTime(activity, null),
        showSaveAsDefault = true,
      )
    )
    idle()
    // Spacer, start header, start location, spacer, start time, spacer, end header, end location, spacer, end time,
    // spacer, divider, save-as-default checkbox
    val start = listOf(activity.getString(R.string.route_setup_start_title), activity.getString(R.string.route_setup_start_description))
    assertEquals(start, shownTexts(row(list, 1)))
    assertEquals(listOf(activity.getString(R.string.use_current_location)), shownTexts(row(list, 2)))
    // "Start right now" shows the clock beside it
    val startTime = row(list, 4)
    assertEquals(activity.getString(R.string.start_right_now), shownTexts(startTime).first())
    // The clock must be shown, not merely present, so a hidden TextClock fails this line.
    assertTrue(startTime.all().filterIsInstance<TextClock>().single().isShown)
    val roundTrip = listOf(activity.getString(R.string.round_trip), activity.getString(R.string.roundtrip_from_current))
    assertEquals(roundTrip, shownTexts(row(list, 7)))
    assertEquals(listOf(activity.getString(R.string.set_end_time_placeholder)), shownTexts(row(list, 9)))
    val checkbox = row(list, 12).all().filterIsInstance<CheckBox>().single()
    assertEquals(activity.getString(R.string.save_as_default_action), checkbox.text.toString())
    assertFalse(checkbox.isChecked)
    // The click reaches the view model the controller was given and sets saveAsDefault there.
    checkbox.performClick()
    assertTrue(viewModel.currentState.saveAsDefault)
  }

  @Test
  fun subscriptionRowsShowTheDriverAndTeamsPages() {
    val viewModel = ViewModelProvider(activity, session.viewModelFactory.create(activity, null))[SubscriptionViewModel::class.java]
    val subscription = SubscriptionEpoxyController(formatters)
    val list = show(RecyclerView(activity), subscription.adapter)
    subscription.setData(viewModel.currentState)
    idle()
    // Header image, spacer, title and description, ...
    val driver = listOf(activity.getString(R.string.subscription_page_title), activity.getString(R.string.subscription_page_subtitle))
    assertEquals(driver, shownTexts(row(list, 2)))
    // Turning the trial toggle off changes the state to the teams page, whose rows are laid out in
    // a different order, so the positions below differ from the driver page.
    viewModel.onTrialToggled(false)
    subscription.setData(viewModel.currentState)
    idle()
    // Header image, title and description, spacer, reviews, spacer, divider, then each plan block after its divider
    val teams = listOf(activity.getString(R.string.teams_paywall_title), activity.getString(R.string.teams_paywall_description))
    assertEquals(teams, shownTexts(row(list, 1)))
    val tracking = listOf(activity.getString(R.string.teams_live_tracking_title), activity.getString(R.string.teams_live_tracking_description))
    assertEquals(tracking, shownTexts(row(list, 6)))
    val footer = listOf(activity.getString(R.string.setup_in_a_few_minutes_today), activity.getString(R.string.free_14_day_trial_no_credit_card_required))
    // Position 14 holds the footer texts that follow the plan blocks.
    assertEquals(footer, shownTexts(row(list, 14)))
  }

  @Test
  fun deliveryRowsShowTheOptionsAndAnOptionStartsItsProof() {
    signIn()
    // The delivery arguments are the fixture stop's id, false and the in-app source, wrapped by
    // createArgs for the view-model factory.
    val args = createArgs(DeliveryArgs(stop.id, false, TrackedViaType.IN_APP))
    val viewModel = ViewModelProvider(activity, session.viewModelFactory.create(activity, args))[DeliveryViewModel::class.java]
    val delivery = DeliveryEpoxyController(formatters).also { it.viewModel = viewModel }
    val list = show(RecyclerView(activity), delivery.adapter)
    // reset() runs before the state is read, and the rows built from that state list the failure
    // reasons, as the checks below show.
    viewModel.reset()
    delivery.setData(viewModel.currentState)
    idle()
    // Title, spacer, then each failure reason followed by its spacer
    assertEquals(listOf(activity.getString(R.string.delivery_failed_title)), shownTexts(row(list, 0)))
    val notHome = row(list, 2)
    assertEquals(listOf(activity.getString(R.string.failed_not_home_title)), shownTexts(notHome))
    // Choosing "not home" stores it as the dropdown item and hides the other options.
    notHome.clickable().performClick()
    assertEquals(PackageState.FAILED_NOT_HOME, viewModel.currentState.dropdownItem)
    assertFalse(viewModel.currentState.showOptions)
    // The chosen reason then shows alone, as the dropdown that goes back to the options
    delivery.setData(viewModel.currentState)
    idle()
    val dropdown = row(list, 2)
    assertEquals(listOf(activity.getString(R.string.failed_not_home_title)), shownTexts(dropdown))
    // Tapping the dropdown brings the options back.
    dropdown.clickable().performClick()
    assertTrue(viewModel.currentState.showOptions)
  }
}
