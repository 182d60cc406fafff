/*
 * Opens the route set-up from the navigate screen, then sets a start time of 8:30, a start address
 * picked from the search, and a round trip, and goes back. It then checks the route document, the
 * route's start stop, and the routeDefaults in the user's settings.
 */
package com.veltavik.ui.setup

import android.widget.EditText
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route set-up (J25) as the navigate screen's set-up row opens it, for a team driver with an active route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class RouteSetupTest : RouteScreenTest() {
  /**
   * Keeps only the stops whose "type" field equals type and returns their first address line.
   */
  private fun stops(type: String) = db.collection("$route/stops").get().result.documents
    .filter { it.getString("type") == type }.map { it.getString("addressLineOne") }

  @Test
  fun theStartPickedInTheSearchTheStartTimeAndARoundTripAreSavedToTheRouteAndAsDefaults() {
    driverWithRoute(marylebone)
    click(R.id.routeSetup)
    tap(activity.getString(R.string.start_right_now))
    // Taps the hour, then the minutes, then OK in the time picker.
    listOf("8", ":30", activity.getString(android.R.string.ok)).forEach(::tap)
    tap(activity.getString(R.string.use_current_location))
    activity.findViewById<EditText>(R.id.searchField)!!.setText("7 Bedford")
    eventually { tap("7 Bedford Square") }
    eventually { withText(activity.getString(R.string.no_end_location_placeholder)) }
    tap(activity.getString(R.string.no_end_location_placeholder))
    tap(activity.getString(R.string.end_round_trip_option_title))
    activity.onBackPressedDispatcher.onBackPressed()
    eventually {
      val saved = doc(route).get().result
      // startTime is stored in seconds from midnight: 8 × 3600 + 30 × 60 = 30600.
      assertEquals(listOf(true, 8L * 3600 + 30 * 60), listOf(saved.getBoolean("roundTrip"), saved.getLong("startTime")))
    }
    assertEquals(listOf("7 Bedford Square"), stops("start"))
    // Route defaults are a map stored under settings.routeDefaults.value in the user document.
    val defaults = doc("users/" + auth.currentUser!!.uid).get().result.get("settings.routeDefaults.value") as Map<*, *>
    assertEquals(true, defaults["roundTrip"])
  }
}
