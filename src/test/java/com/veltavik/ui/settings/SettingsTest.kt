/*
 * Opens Settings from the side menu of a driver with a route, then checks two behaviours. A map
 * type picked in Settings must be written to the user document, and after going back the recreated
 * MainActivity's map must use it. For that, a lifecycle callback swaps the activity field to each
 * new activity, and map() finds the GoogleMap in the view tree. The version row must start
 * BeaconActivity on the fifth tap only.
 */
package com.veltavik.ui.settings

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.StandInMapView
import com.melvinia.beacon.ui.BeaconActivity
import com.veltavik.launcher.AppLauncher
import com.veltavik.team.R
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The side menu's Settings (J35): a setting is saved to the driver and read back by its screen; the version row sends the logs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [AppLauncher.Recreation::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Settings opens from the side menu (see openSideMenu)
class SettingsTest : RouteScreenTest() {
  private fun openSettings() {
    driverWithRoute(marylebone)
    openSideMenu()
    tap("Settings")
  }

  /**
   * Depth-first search: returns the GoogleMap held in the private "map" field of the first
   * StandInMapView found, or null when the tree has none.
   */
  private fun map(view: View): GoogleMap? = if (view is StandInMapView) {
    StandInMapView::class.java.getDeclaredField("map").apply { isAccessible = true }.get(view) as GoogleMap
  } else (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { map((view as ViewGroup).getChildAt(it)) }

  @Test
  fun theMapTypeIsSavedToTheDriverAndShownByTheMap() {
    ShadowChoreographer.setPaused(true) // frames at each vsync, as the start command runs the app
    openSettings()
    tap("Map type")
    tap("Satellite")
    // The choice is saved in the user document under settings.mapType.value.
    eventually { assertEquals("satellite", doc("users/" + auth.currentUser!!.uid).get().result.getString("settings.mapType.value")) }
    // Back on the routes home, a new map type has the activity made anew
    app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
      override fun onActivityPreCreated(created: Activity, state: Bundle?) { activity = created as MainActivity }
      override fun onActivityCreated(created: Activity, state: Bundle?) = Unit
      override fun onActivityStarted(started: Activity) = Unit
      override fun onActivityResumed(resumed: Activity) = Unit
      override fun onActivityPaused(paused: Activity) = Unit
      override fun onActivityStopped(stopped: Activity) = Unit
      override fun onActivitySaveInstanceState(saved: Activity, state: Bundle) = Unit
      override fun onActivityDestroyed(destroyed: Activity) = Unit
    })
    // Kept to prove below that going back made a new activity rather than reusing this one.
    val settingsScreen = activity
    activity.onBackPressedDispatcher.onBackPressed()
    eventually {
      assertNotSame(settingsScreen, activity)
      assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(activity.window.decorView)!!.mapType)
    }
  }

  @Test
  fun theFifthTapOnTheVersionRowSendsTheLogsToTheHelpChat() {
    openSettings()
    val settings = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
    // Version is the last row, so it is scrolled into view and bound before it is tapped.
    eventually { settings.scrollToPosition(settings.adapter!!.itemCount - 1); idle(); withText("Version") }
    // True once BeaconActivity has been started.
    fun helpChatOpened() = started(BeaconActivity::class.java) != null
    // Four taps must not open the help chat, and the fifth must.
    repeat(4) { tap("Version") }
    assertEquals(false, helpChatOpened())
    tap("Version")
    assertEquals(true, helpChatOpened())
  }
}
