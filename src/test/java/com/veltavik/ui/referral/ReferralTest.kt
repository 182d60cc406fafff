/*
 * Signs in a driver with a route, builds ReferralActivity directly and finds the shown link by its
 * URL-encoded "/referrals/" path and the user's uid. Clicking "Share link" must start a send
 * intent, possibly wrapped in choosers, whose EXTRA_TEXT is that same link.
 */
package com.veltavik.ui.referral

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral screen (J33): the driver's own link from the app's link provider, shared through the system's chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ReferralTest : RouteScreenTest() {
  @Test
  fun shareLinkSharesTheDriversReferralLink() {
    driverWithRoute(marylebone)
    val referral = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
    // single() requires exactly one shown text that holds this user's referral path.
    val link = eventually {
      ArrayList<View>().also { referral.window.decorView.findViewsWithText(it, "referrals", View.FIND_VIEWS_WITH_TEXT) }
        .map { (it as TextView).text.toString() }.single { it.contains("%2Freferrals%2F" + auth.currentUser!!.uid) }
    }
    ArrayList<View>().also { referral.window.decorView.findViewsWithText(it, "Share link", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
    idle(500)
    var shared = shadowOf(app).nextStartedActivity
    // Unwraps nested ACTION_CHOOSER intents through EXTRA_INTENT until the intent being shared is
    // reached.
    while (shared.action == Intent.ACTION_CHOOSER) shared = shared.getParcelableExtra(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, shared.action)
    assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT))
  }
}
