package com.veltavik.ui.wizard

import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The preferences wizard (J26) as the navigate screen's card opens it, for a team driver with a route not yet started. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WizardTest : RouteScreenTest() {
  private fun openWizard() {
    driverWithRoute(marylebone)
    // once the route set-up was opened, the next change of the route shows the wizard's card: here the
    // dispatcher marks it not started (a route without a state counts as started)
    click(R.id.routeSetup)
    activity.onBackPressedDispatcher.onBackPressed()
    idle(1000)
    doc(route).update("state", mapOf("started" to false)).result
    eventually { tap(activity.getString(R.string.wizard_card_button)) }
  }

  @Test
  fun theChosenTimeAtStopNavigationAppAndRoadSideAreSavedToTheDriversSettings() {
    openWizard()
    eventually { tap("5 minutes") }
    eventually { tap("Waze") }
    eventually { tap(activity.getString(R.string.wizard_any_side_yes)) }
    eventually {
      val settings = doc("users/" + auth.currentUser!!.uid).get().result.get("settings") as Map<*, *>
      assertEquals(listOf(300L, "waze", "any"), listOf("defaultTimeAtStop", "navigationApp", "roadSide").map { (settings[it] as Map<*, *>)["value"] })
    }
  }

  @Test
  fun backRightAfterTheFirstChoiceClosesTheWizard() {
    openWizard()
    // Back within the short pause that follows a choice: the wizard closes and shows no next page
    eventually { tapTarget("5 minutes") }.performClick()
    activity.onBackPressedDispatcher.onBackPressed()
    idle(1000)
    assertTrue(runCatching { withText("Waze") }.isFailure)
  }
}
