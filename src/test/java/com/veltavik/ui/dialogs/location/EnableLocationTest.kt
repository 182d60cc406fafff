package com.veltavik.ui.dialogs.location

import android.location.LocationManager
import android.provider.Settings
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Location services off (J36): the routes home asks to turn them on, Enable location opens the
 * system's location settings, and the dialog closes once location is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class EnableLocationTest : RouteScreenTest() {
  @Test
  fun locationOffAsksToTurnItOnAndClosesOnceItIs() {
    val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    locations.setLocationEnabled(false)
    driverWithRoute(marylebone)
    eventually { assertEquals("Location is turned off on your device", dialogTexts().first()) }
    tap("Enable location")
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    locations.setLocationEnabled(true)
    eventually { assertTrue(dialog() == null) }
  }
}
