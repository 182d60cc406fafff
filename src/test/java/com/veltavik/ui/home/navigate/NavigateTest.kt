/*
 * Tests the navigate screen inside the routes home on a route that driverWithRoute prepares. It
 * reads the screen's live state through the NavigateViewModel and MapViewModel scoped to the
 * NavigateFragment, and reads the stop documents in the store. Most tests first optimise the
 * route, or optimise and start it, through the same buttons a driver uses, then act on stop rows,
 * the map view or the menus. They check what the UI changes both in the view models and in the
 * stored documents. Map taps and drags go to the map view's first child.
 */
package com.veltavik.ui.home.navigate

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.background.navigation.NavigationService
import com.veltavik.components.OptimizingDialog
import com.veltavik.components.shownTexts
import com.veltavik.core.entity.StopId
import com.veltavik.launcher.AppLauncher
import com.veltavik.stubserver.StubServer
import com.veltavik.team.R
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.RouteScreenTest
import com.veltavik.ui.home.edit.EditStopBottomSheetFragment
import com.veltavik.ui.home.navigate.map.CameraBounds
import com.veltavik.ui.home.navigate.map.CameraPoint
import com.veltavik.ui.home.navigate.map.MapViewModel
import com.veltavik.ui.home.navigate.map.TrackingCameraBounds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The navigate screen (J14 to J20) as the routes home hosts it, for a team driver with an active route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class NavigateTest : RouteScreenTest() {
  /**
   * The fragment sits two managers deep: the nav host's first child fragment holds
   * NavigateFragment in its own fragment_container, and the cast throws if another fragment is
   * there.
   */
  private fun navigate() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first()
    .childFragmentManager.findFragmentById(R.id.fragment_container) as NavigateFragment
  /**
   * A ViewModelProvider on the same owner returns the view model already in that owner's store, so
   * state() and map() read the screen's current state rather than new instances.
   */
  private fun state() = ViewModelProvider(navigate())[NavigateViewModel::class.java].currentState
  private fun map() = ViewModelProvider(navigate())[MapViewModel::class.java].currentState
  /**
   * Boolean `done` of stop s<i>, or null if the document has no such field.
   */
  private fun stopDone(i: Int) = doc("$route/stops/s$i").get().result.getBoolean("done")

  /**
   * The fab starts optimisation; the helper waits for the route's optimized flag and then for the
   * latest dialog to close, so later steps act on the updated screen.
   */
  private fun optimise() {
    click(R.id.fab)
    eventually { assertTrue(state().route!!.state.optimized) }
    // The optimising dialog closes, and the screen takes the route's changes again
    eventually { assertFalse(ShadowDialog.getLatestDialog().isShowing) }
  }

  private fun optimiseAndStart() {
    // driverWithRoute writes state as an empty map, so this sets started to false explicitly
    // before optimising, and the stop list then offers its start button.
    doc(route).update("state.started", false).result // handed to the driver, not started yet
    optimise()
    tap(activity.getString(R.string.start_route_button_title))
    eventually { assertTrue(state().route!!.state.started) }
    // started, the stop list no longer offers to start it
    eventually { assertTrue(runCatching { withText(activity.getString(R.string.start_route_button_title)) }.isFailure) }
  }

  /**
   * Inclusive range on both axes, comparing longitudes as plain numbers, which fits bounds around
   * these London points.
   */
  private fun LatLngBounds.has(p: LatLng) =
    p.latitude in southwest.latitude..northeast.latitude && p.longitude in southwest.longitude..northeast.longitude

  /** A finger's tap on the map at this point of its view. */
  private fun tapMap(x: Float, y: Float) {
    // The touch goes to the map view's first child, the view that takes the map's input here.
    AppLauncher.tapAt(activity.findViewById<ViewGroup>(R.id.google_map)!!.getChildAt(0), x, y)
    idle(500)
  }

  @Test
  fun theActiveRouteShowsItsHeaderItsStopsAndItsPinsWithTheCameraOnThemAll() {
    driverWithRoute(marylebone, dorset, wigmore)
    assertTrue(shownTexts(activity.findViewById<View>(R.id.recyclerView)!!).containsAll(listOf("221 Marylebone Road", "8 Dorset Street")))
    // Four markers: the Baker Street start plus the three stops.
    eventually { assertEquals(4, map().markers.size) }
    val camera = map().camera!!.value as CameraBounds
    // Every marker must fall inside the camera's bounds, so the camera frames them all.
    assertTrue(map().markers.all { camera.bounds.has(it.position) })
    // Lines are drawn only along an optimised route
    assertEquals(emptyList<Any>(), map().polylines)
  }

  @Test
  fun optimisingShowsItsProgressThenNumbersTheStopsDrawsTheLinesAndFollowFramesTheDriverAndTheNextStop() {
    driverWithRoute(marylebone, dorset, wigmore)
    click(R.id.fab)
    // Checked straight after the click, while optimisation is still running and its dialog is the
    // latest one shown.
    assertTrue(ShadowDialog.getLatestDialog() is OptimizingDialog)
    // Sorted because the marker order is not asserted; the start takes 0 and the three stops take
    // 1 to 3.
    eventually { assertEquals(listOf(0, 1, 2, 3), map().markers.map { it.number }.sortedBy { it }) }
    eventually { assertEquals(3, map().polylines.size) }

    click(R.id.followAction)
    // With follow on, the camera is a TrackingCameraBounds aimed at the next stop's geocoded
    // point; the cast throws if it is another kind of camera.
    eventually { assertEquals(state().stops.nextStop!!.address.geocodedPoint, (map().camera!!.value as TrackingCameraBounds).destinationLocation) }
    // Tracking off again
    click(R.id.followAction)
    assertFalse(map().autoFollow)
    // and a pan by hand leaves it off
    AppLauncher.stroke(activity.findViewById<ViewGroup>(R.id.google_map)!!.getChildAt(0), 300f, 900f, 300f, 400f)
    idle(500)
    assertFalse(map().autoFollow)
  }

  @Test
  fun aStopWithoutCoordinatesStopsTheOptimisationWithTheNoRoadDialog() {
    // A null stop gets the market address and no latitude or longitude, because driverWithRoute
    // filters null values out of the document.
    driverWithRoute(marylebone, null)
    click(R.id.fab)
    eventually { assertEquals(activity.getString(R.string.optimisation_error_find_closest_road_title), dialogTexts().first()) }
    assertFalse(state().route!!.state.optimized)
  }

  @Test
  fun aStartedRouteTakesAnotherNextStopAndFinishes() {
    driverWithRoute(marylebone, dorset, wigmore)
    optimiseAndStart()
    // Kept from before the change so that its id can be compared with the next stop afterwards.
    val last = state().stops.waypoints.last()
    // The last stop tapped, then made the next one without re-optimising
    tap(last.address.line1)
    tap(activity.getString(R.string.stops_make_next_button_title))
    eventually { assertEquals(activity.getString(R.string.reoptimize_remaining_stops_question), dialogTexts().first()) }
    // Cancel declines re-optimising, so the tapped stop becomes next and the order is kept.
    click(R.id.cancel_button)
    eventually { assertEquals(last.id, state().stops.nextStop!!.id) }

    tap(activity.getString(R.string.finish_route_button_title))
    eventually { assertTrue(state().route!!.state.completed) }
  }

  @Test
  fun navigatingAsksToShowTheBubbleOnceThenHandsTheNextStopToTheNavigationService() {
    driverWithRoute(marylebone, dorset)
    optimiseAndStart()
    // Read before navigation starts, so it can be compared with the service's forceStop extra.
    val next = state().stops.nextStop!!.id
    tap(activity.getString(R.string.stops_start_button_title))
    assertEquals(activity.getString(R.string.bubble_prompt_dialog_title), dialogTexts().first())
    // Cancelling the bubble prompt still lets navigation go on to start its service.
    dialog()!!.cancel()
    idle(500)
    // (the billing library's binding to the Play Store is recorded too)
    val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.packageName == app.packageName }
    assertEquals(NavigationService::class.java.name, started.component!!.className)
    assertEquals(next, started.getParcelableExtra<StopId>("forceStop"))
  }

  @Test
  fun aStopIsDoneAndUndoneByItsButtonsAndBySwipes() {
    driverWithRoute(marylebone, dorset)
    optimiseAndStart()
    val first = state().stops.nextStop!!
    // Stop ids are "s" followed by the index driverWithRoute gave, so "s2" becomes 2 for stopDone.
    val i = first.id.id.removePrefix("s").toInt()
    // In the next stop's row the secondary button marks it done; after a tap on the row, the same
    // button undoes it.
    click(R.id.secondaryButton, inRowOf = first.address.line1)
    eventually { assertEquals(true, stopDone(i)) }
    // The done stop tapped again shows Undo
    tap(first.address.line1)
    click(R.id.secondaryButton, inRowOf = first.address.line1)
    eventually { assertEquals(false, stopDone(i)) }

    // A swipe to the left past the threshold marks it done
    idle(1000)
    // Drags the row left by 60% of its width, for example -648 px on a 1080 px row, which is past
    // the swipe threshold.
    row(first.address.line1).let { row -> AppLauncher.drag(row, -0.6f * row.width) }
    eventually { assertEquals(true, stopDone(i)) }
  }

  @Test
  fun aDeliveredStopsProofIsDeletedAfterItsConfirmation() {
    driverWithRoute(marylebone, dorset, proofOfDelivery = true)
    optimiseAndStart()
    val first = state().stops.nextStop!!
    val i = first.id.id.removePrefix("s").toInt()
    // The team has proof_of_delivery enabled, and the stop is marked done straight in the store,
    // so the row must show it as attempted before its proof can be deleted.
    doc("$route/stops/s$i").update("done", true).result
    eventually { assertTrue(state().stops.getStopById(first.id)!!.isAttempted) }
    tap(first.address.line1)
    click(R.id.deleteProofButton, inRowOf = first.address.line1)
    assertEquals(activity.getString(R.string.delivery_delete_proof_dialog_title), dialogTexts().first())
    click(R.id.confirm_button)
    // Deleting the proof also sets the stop back to not done.
    eventually { assertEquals(false, stopDone(i)) }
  }

  @Test
  fun allStopsAreRemovedOnlyAfterTheConfirmation() {
    driverWithRoute(marylebone, dorset)
    click(R.id.editRoute)
    tap(activity.getString(R.string.navigate_remove_stops))
    // The "all stops" choice, then its button
    generateSequence(withText(activity.getString(R.string.remove_all_stops_title))) { it.parent as? View }
      .firstNotNullOf { it.findViewById<View>(R.id.radioButton) }.performClick()
    // The first confirm only picks the all-stops choice and opens a confirmation whose title
    // repeats that choice.
    click(R.id.confirm_button)
    // The confirmation shows, and the stops are still there
    assertEquals(activity.getString(R.string.remove_all_stops_title), dialogTexts().first())
    idle(1000)
    // After a wait both stops are still there, so nothing was removed before the second confirm.
    assertEquals(2, state().stops.waypoints.size)
    click(R.id.confirm_button)
    eventually { assertEquals(0, state().stops.waypoints.size) }
  }

  @Test
  @Config(shadows = [AppLauncher.WebEngine::class, AppLauncher.PrintSpooler::class])
  fun printingLaysTheRouteOutForThePrintService() {
    driverWithRoute(marylebone, dorset)
    // Optimised first so that the printed summary has total time and distance to show.
    optimise() // an optimised route has its totals
    click(R.id.editRoute)
    tap(activity.getString(R.string.navigate_print_route))
    eventually {
      // The printed text is read from a file under target/screens whose name carries
      // PrintSpooler.jobs.
      val printed = File(AppLauncher.baseDir(), "target/screens/print-${AppLauncher.PrintSpooler.jobs}.txt")
      assertTrue(printed.readText().contains("221 Marylebone Road, London, UK"))
      // the summary carries its values
      assertTrue(printed.readText(), Regex("Total time: \\S.*Total distance: \\S").containsMatchIn(printed.readText()))
    }
  }

  @Test
  fun aTapOnTheMapAddsAStopThereAndATappedPinEditsItsStop() {
    driverWithRoute(marylebone, dorset)
    val mapView = activity.findViewById<ViewGroup>(R.id.google_map)!!.getChildAt(0)
    // A tap at the map's centre adds a stop there, so the two stops become three.
    tapMap(mapView.width / 2f, mapView.height / 2f)
    eventually { assertEquals(3, state().stops.waypoints.size) }

    // A pin not yet optimised is drawn in its own colour: tapped there, its stop opens for editing
    val shot = Bitmap.createBitmap(mapView.width, mapView.height, Bitmap.Config.ARGB_8888).also { mapView.draw(Canvas(it)) }
    // Scans the pixels row by row, with index = y * width + x, for the first one exactly equal to
    // 0xFFBBDEFB; first throws if no pixel matches.
    val pin = (0 until shot.width * shot.height).first { shot.getPixel(it % shot.width, it / shot.width) == 0xFFBBDEFB.toInt() }
    // Turns the index back into x (the remainder) and y (the quotient) and taps 20 px below the
    // pin's topmost matching pixel; for example index 5000 on a 1080 px wide shot is x 680, y 4,
    // tapped at y 24.
    tapMap((pin % shot.width).toFloat(), (pin / shot.width + 20).toFloat())
    eventually { assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.any { it is EditStopBottomSheetFragment }) }
  }

  @Test
  fun theCameraZoomsToATappedStopOfAStartedRouteAndFitsTheNextStopWithTheOneBefore() {
    driverWithRoute(marylebone, dorset, wigmore)
    optimiseAndStart()
    val stops = state().stops
    val last = stops.waypoints.last().address.geocodedPoint!!
    eventually {
      tap(stops.waypoints.last().address.line1)
      // A tapped stop on a started route puts the camera on its point at zoom 15.
      assertEquals(CameraPoint(LatLng(last.latitude, last.longitude), 15f), map().camera!!.value)
    }
    // Called on the view model directly for the next stop; the bounds it sets must also hold the
    // stop before it.
    ViewModelProvider(navigate())[MapViewModel::class.java].zoomToStop(stops.nextStop!!.id)
    val bounds = (map().camera!!.value as CameraBounds).bounds
    val previous = stops.getPreviousStop(stops.nextStop!!.id)!!.address.geocodedPoint!!
    assertTrue(bounds.has(LatLng(previous.latitude, previous.longitude)))
  }
}
