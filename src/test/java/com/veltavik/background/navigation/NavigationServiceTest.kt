package com.veltavik.background.navigation

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.veltavik.launcher.AppLauncher
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The navigation service (J37): its notification shows the stop being navigated to, and its Done marks it done and goes on to the next; it records the driver's position for the team (J38). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class NavigationServiceTest : RouteScreenTest() {
  private fun notification(): Notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1001)

  /** The service's start the app asked for (the system hands it to the running service). */
  private fun started(extra: String) = eventually { generateSequence { shadowOf(app).nextStartedService }.first { it.hasExtra(extra) } }

  /** The service started on an optimised route (each stop has its arrival time), navigating to its first stop. */
  private fun navigating(): ServiceController<NavigationService> {
    driverWithRoute(marylebone, dorset)
    listOf(1, 2).forEach { doc("$route/stops/s$it").update("arrivalTime", System.currentTimeMillis() + it * 600_000L).result }
    val service = Robolectric.buildService(NavigationService::class.java, Intent(app, NavigationService::class.java)).create().startCommand(0, 1)
    eventually { assertEquals("221 Marylebone Road", notification().extras.getCharSequence(Notification.EXTRA_TITLE)) }
    return service
  }

  @Test
  fun theNotificationsDoneMarksTheStopDoneAndNavigatesToTheNext() {
    val service = navigating()
    notification().bigContentView.apply(activity, FrameLayout(activity)).findViewById<View>(R.id.notification_done_button)!!.performClick()
    service.withIntent(started("markAsDone")).startCommand(0, 2)
    eventually { assertEquals(true, doc("$route/stops/s1").get().result.getBoolean("done")) }
    service.withIntent(started("forceStop")).startCommand(0, 3)
    eventually { assertEquals("8 Dorset Street", notification().extras.getCharSequence(Notification.EXTRA_TITLE)) }
  }

  @Test
  fun theDriversPositionReachesTheTeamsRouteWithTheAppInTheBackground() {
    navigating()
    toBackground()
    AppLauncher.gpsFix(51.53, -0.14)
    eventually { assertEquals(51.53, (doc(route).get().result.get("lastKnownLocation") as Map<*, *>)["latitude"]) }
  }

  @Test
  fun theServiceStopsWhenTheRouteChangesUnderIt() {
    val service = navigating()
    // The dispatcher marks the stop being navigated to done
    doc("$route/stops/s1").update("done", true).result
    eventually { assertTrue(shadowOf(service.get()).isStoppedBySelf) }
  }
}
