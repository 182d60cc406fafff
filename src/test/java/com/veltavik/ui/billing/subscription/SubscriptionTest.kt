package com.veltavik.ui.billing.subscription

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import com.android.billingclient.api.ProxyBillingActivity
import com.veltavik.billing.providers.InAppBillingProcessorActivity
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import com.veltavik.ui.home.paywall.PaywallTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The subscription screen (J29), from the paywall's Start free trial: the plan's price from the Play
 * Store's product details (the billing stand-in), a purchase that starts the billing flow and, the
 * Play Store's purchase screen left, completes nothing, and the team page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SubscriptionTest : RouteScreenTest() {
  private fun buy(): Intent {
    tap("Start 7-day free trial")
    val step = shadowOf(app).nextStartedActivity
    assertEquals(InAppBillingProcessorActivity::class.java.name, step.component!!.className)
    Robolectric.buildActivity(InAppBillingProcessorActivity::class.java, step).setup()
    lateinit var proxy: Intent
    eventually { proxy = shadowOf(app).nextStartedActivity!! }
    return proxy
  }

  @Test
  fun thePlanItsPurchaseAndTheTeamPage() {
    driverWithRoute(*PaywallTest.stops.toTypedArray(), teamPaidUntil = PaywallTest.lapsed)
    eventually(30) { assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.paywallScrim)!!.visibility) }
    // (the lapsed team's dialog shows over the route)
    activity.findViewById<View>(R.id.startTrialButton)!!.performClick()
    eventually { withText("£20.00/month after trial. Cancel anytime") }

    val proxy = buy()
    assertEquals(ProxyBillingActivity::class.java.name, proxy.component!!.className)
    val purchase = shadowOf(proxy.getParcelableExtra<PendingIntent>("BUY_INTENT")).savedIntent
    assertEquals("unlimited_20_10_rollout_2", purchase.getStringExtra("sku"))
    // the driver leaves the Play Store's purchase screen: the flow ends with nothing bought
    Robolectric.buildActivity(ProxyBillingActivity::class.java, proxy).setup().apply { get().finish() }.pause().stop().destroy()
    idle(500)
    assertEquals(ProxyBillingActivity::class.java.name, buy().component!!.className)
    assertTrue(withText("Start 7-day free trial").isShown)

    click(R.id.teams)
    assertTrue(withText("Start a free team trial").isShown)
    assertTrue(withText("Join an existing team").isShown)
  }
}
