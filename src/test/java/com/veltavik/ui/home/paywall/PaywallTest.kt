package com.veltavik.ui.home.paywall

import android.os.Binder
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.firestore.SetOptions
import com.veltavik.TestCircuitApp
import com.veltavik.launcher.AppLauncher
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The paywall sheet (J21) on a started route, for a driver with no subscription of their own (nothing
 * bought: the Play Store stand-in owns no purchase) in a team whose subscription has lapsed; a paid
 * team's driver, or a driver whose own record has a running subscription, has none, and neither has
 * a driver whose Play Store never answers: an error counts as paid (J31).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PaywallTest : RouteScreenTest() {
  companion object {
    /** Eleven stops: a started route with more than ten brings the paywall up. */
    val stops = listOf(
      Triple("221 Marylebone Road", 51.52265, -0.15547), Triple("8 Dorset Street", 51.51978, -0.15431),
      Triple("17 Wigmore Street", 51.51634, -0.14873),
      Triple("45 Gloucester Place", 51.51814, -0.15834), Triple("30 Chiltern Street", 51.52079, -0.15362),
      Triple("3 Cavendish Square", 51.51642, -0.14486), Triple("96 Great Portland Street", 51.52005, -0.14256),
      Triple("52 Charlotte Street", 51.51989, -0.13600), Triple("14 Tottenham Court Road", 51.51718, -0.13165),
      Triple("7 Bedford Square", 51.51853, -0.13025), Triple("60 Great Russell Street", 51.51804, -0.12589),
    )
    const val lapsed = 1_735_689_600_000L
  }
  private val sheetTitle get() = (activity.findViewById<ViewGroup>(R.id.startTrialSheetInclude)!!.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
  private val paywall get() = activity.findViewById<View>(R.id.paywallScrim)!!.visibility

  @Test
  fun theEleventhStopBringsThePaywallUp() {
    // no subscription on the driver's record, no purchase, and a lapsed team: nothing paid
    driverWithRoute(*stops.take(10).toTypedArray(), teamPaidUntil = lapsed)
    assertEquals(View.GONE, paywall)
    // the dispatcher adds an eleventh stop
    doc("$route/stops/s11").set(mapOf("type" to "stop", "addressLineOne" to "60 Great Russell Street",
      "addressLineTwo" to "London, UK", "latitude" to 51.51804, "longitude" to -0.12589, "placeId" to "sb-0012",
      "addedTime" to 1_765_000_000_011L, "done" to false)).result
    eventually(30) { assertEquals(View.VISIBLE, paywall) }

    // The paywall takes the touches: a finger on the optimise button's place optimises nothing
    val before = doc(route).get().result.get("state")
    val fab = activity.findViewById<View>(R.id.fab)!!
    val at = IntArray(2).also(fab::getLocationInWindow)
    AppLauncher.tapAt(activity.window.decorView, at[0] + fab.width / 2f, at[1] + fab.height / 2f)
    idle(2000)
    assertEquals(before, doc(route).get().result.get("state"))
  }

  @Test
  fun aPaidTeamKeepsThePaywallDown() {
    driverWithRoute(*stops.toTypedArray())
    // decided once the sheet has its title
    eventually(30) { assertTrue(sheetTitle.text.isNotEmpty()) }
    assertEquals(View.GONE, paywall)
  }

  @Test
  fun aPlayStoreThatNeverAnswersCountsAsPaid() {
    // the Play Store's billing service takes the billing library's calls and answers none (until the test ends)
    val answer = CountDownLatch(1)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(TestCircuitApp.playBilling, TestCircuitApp.playBilling.component,
      object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = answer.await().let { false }
      })
    try {
      driverWithRoute(*stops.toTypedArray(), teamPaidUntil = lapsed)
      // decided once the sheet has its title (the billing library waits about 10 s for the service)
      eventually(60) { assertTrue(sheetTitle.text.isNotEmpty()) }
      assertEquals(View.GONE, paywall)
    } finally {
      answer.countDown()
    }
  }

  @Test
  fun aSubscriptionOnTheDriversRecordTakesThePaywallDown() {
    driverWithRoute(*stops.toTypedArray(), teamPaidUntil = lapsed)
    eventually(30) { assertEquals(View.VISIBLE, paywall) }
    // the server records the driver's subscription
    doc("users/" + auth.currentUser!!.uid).set(mapOf("subscriptionV2" to mapOf(
      "validUntil" to System.currentTimeMillis() + 86_400_000L, "subscriptionState" to "paid")), SetOptions.merge()).result
    eventually(30) { assertEquals(View.GONE, paywall) }
  }
}
