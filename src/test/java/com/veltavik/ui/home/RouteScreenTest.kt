package com.veltavik.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltavik.launcher.AppLauncher
import com.veltavik.team.R
import com.veltavik.ui.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A screen test on a signed-in team driver's active route. */
abstract class RouteScreenTest : AppScreenTest() {
  protected lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
  protected val route = "teams/$team/routes/r1"

  /**
   * A signed-in driver of a team (paid unless [teamPaidUntil] has passed) whose active route starts at Baker Street and has these stops
   * ([firstDone]: the first of them done just now).
   */
  protected fun driverWithRoute(
    vararg stops: Triple<String, Double, Double>?, proofOfDelivery: Boolean = false, teamPaidUntil: Long = System.currentTimeMillis() + 86_400_000L,
    firstDone: Boolean = false,
  ) {
    doc("teams/$team").set(mapOf("displayName" to "Northside Deliveries", "subscriptionV2" to mapOf(
      "validUntil" to teamPaidUntil, "enabledFeatures" to mapOf("proof_of_delivery" to proofOfDelivery)))).result
    auth.createUserWithEmailAndPassword("driver${System.nanoTime()}@example.com", "secret1")
    val me = doc("users/" + auth.currentUser!!.uid)
    doc(route).set(mapOf("title" to "Friday round", "lastEdited" to 1_765_000_000_000L, "confirmed" to true, "notified" to true,
      "driver" to me, "state" to emptyMap<String, Any>(), "roundTrip" to false, "stopCount" to stops.size)).result
    fun stop(i: Int, type: String, line: String, lat: Double?, lng: Double?) = doc("$route/stops/s$i").set(mapOf(
      "type" to type, "addressLineOne" to line, "addressLineTwo" to "London, UK", "latitude" to lat, "longitude" to lng,
      "placeId" to "sb-$i", "addedTime" to 1_765_000_000_000L + i, "done" to (firstDone && i == 1),
      "doneTime" to if (firstDone && i == 1) System.currentTimeMillis() else null).filterValues { it != null }).result
    stop(0, "start", "12 Baker Street", 51.51989, -0.15687)
    stops.forEachIndexed { i, s -> stop(i + 1, "stop", s?.first ?: "Stall 14, Church Street Market", s?.second, s?.third) }
    me.set(mapOf("teamId" to team, "roles" to listOf("driver"), "activeRouteRef" to doc(route))).result
    // The device's GPS has the driver near the start
    AppLauncher.gpsFix(51.52, -0.15)
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    activity = controller.get()
    idle(1000)
    // (with a stop done just now, the routes home first asks how the route went)
    if (!firstDone) eventually { assertEquals("Friday round", activity.findViewById<TextView>(R.id.routeName)!!.text.toString()) }
  }

  protected val marylebone = Triple("221 Marylebone Road", 51.52265, -0.15547)
  protected val dorset = Triple("8 Dorset Street", 51.51978, -0.15431)
  protected val wigmore = Triple("17 Wigmore Street", 51.51634, -0.14873)

  /** Opens the side menu (a test that changes the screen with it open needs the native canvas for the transition). */
  protected fun openSideMenu() {
    (activity.findViewById<View>(R.id.fragment_container)!!.parent as androidx.drawerlayout.widget.DrawerLayout)
      .openDrawer(androidx.core.view.GravityCompat.START, false)
    idle(500)
  }

  /** The app's start of an activity of [type] since the last look (the starts before it are passed over), or null. */
  protected fun started(type: Class<out android.app.Activity>) =
    generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }

  /** The routes home stopped, with the app in the background (the process counts as there after 700 ms). */
  protected fun toBackground() {
    controller.pause().stop()
    idle(1000)
  }

  /** The list row that shows [text]. */
  protected fun row(text: String): View = generateSequence(withText(text)) { it.parent as? View }.first { it.parent is RecyclerView }

  protected fun click(id: Int, inRowOf: String? = null) {
    val root = inRowOf?.let(::row) ?: dialog()?.window?.decorView ?: activity.window.decorView
    root.findViewById<View>(id)!!.performClick()
    idle(500)
  }
}
