package com.veltavik.ui.billing.cancel

import com.google.firebase.firestore.SetOptions
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Cancelling the driver's own subscription (J30), from the team's name in the side menu's header:
 * the retention offer declined, the stand-in server's cancelSubscription cancels the record, and
 * Resubscribe opens the subscription screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelSubscriptionTest : RouteScreenTest() {
  @Test
  fun theOfferDeclinedTheSubscriptionIsCancelledThenResubscribe() {
    driverWithRoute(marylebone)
    val me = doc("users/" + auth.currentUser!!.uid)
    // the server has a subscription on hold on record (bought elsewhere); installed 100 days ago
    me.set(mapOf("first_install_ms" to System.currentTimeMillis() - 100 * 86_400_000L, "subscriptionV2" to mapOf(
      "subscriptionState" to "on_hold", "validUntil" to 1_735_689_600_000L, "androidPaymentToken" to "play-token-1")), SetOptions.merge()).result
    idle(1000)
    openSideMenu()
    tap("Northside Deliveries")
    eventually { withText("Cancel your subscription?") }

    tap("Cancel subscription")
    eventually { assertEquals("Keep using the app for 50% less", dialogTexts().first()) }
    tap("Cancel subscription")
    eventually { assertEquals("Subscription cancelled", dialogTexts().first()) }
    assertEquals("canceled", me.get().result.getString("subscriptionV2.subscriptionState"))
    // the button has its word back once the call is done
    withText("Cancel subscription")

    tap("Resubscribe")
    eventually { assertTrue(withText("Start 7-day free trial").isShown) }
  }
}
