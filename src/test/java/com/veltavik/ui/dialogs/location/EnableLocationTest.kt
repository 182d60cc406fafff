package com.veltavik.ui.dialogs.location

import android.location.LocationManager
import android.provider.Settings
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import android.Manifest
import com.veltavik.kit.permission.PermissionActivity
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.ui.MainActivity

/**
 * Location services off (J36): the routes home asks to turn them on; Enable location opens the
 * system's location settings and closes the dialog (its button dismisses it, ending its polling).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class EnableLocationTest : RouteScreenTest() {
  @Test
  fun locationOffAsksToTurnItOnAndEnableLocationOpensTheSettings() {
    val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    locations.setLocationEnabled(false)
    driverWithRoute(marylebone)
    eventually { assertEquals("Location is turned off on your device", dialogTexts().first()) }
    tap("Enable location")
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    assertTrue(dialog() == null)
  }

  @Test
  fun aDeniedPermissionStopsTheChecksUntilTheNextStartAsksAgain() {
    shadowOf(app).denyPermissions(*PermissionManager.locationPermissions.toTypedArray())
    driverWithRoute(marylebone, teamPaidUntil = 0L)
    fun asking() = started(PermissionActivity::class.java)
    // The system's request, answered as its dialog would be
    fun answer(granted: Boolean) {
      val request = Robolectric.buildActivity(PermissionActivity::class.java, eventually { asking()!! }).setup().get()
      val asked = shadowOf(request).lastRequestedPermission!!
      assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
      if (granted) shadowOf(app).grantPermissions(*asked.requestedPermissions)
      request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { if (granted) 0 else -1 })
      idle(1000)
    }
    answer(granted = false)
    // Back on the routes home: not asked again, and the checks after the permission (the team's) do not run
    controller.pause().resume()
    idle(1000)
    assertNull(asking())
    assertNull(dialog())
    // The next start asks again; allowed, the team check follows
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    activity = controller.get()
    controller.pause() // under the system's request
    answer(granted = true)
    controller.resume()
    eventually { assertEquals("Team trial expired", dialogTexts().first()) }
  }
}
