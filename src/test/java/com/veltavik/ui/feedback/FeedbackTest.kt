package com.veltavik.ui.feedback

import android.widget.EditText
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The route feedback (J32) that the routes home asks for after a stop was done: a rating that isn't
 * good asks how to improve and sends the written feedback to the server; a good one thanks the
 * driver and asks for a review in the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FeedbackTest : RouteScreenTest() {
  private fun asked() = eventually { assertEquals("How was your route?", dialogTexts().first()) }

  @Test
  fun notGoodSendsTheWrittenFeedback() {
    driverWithRoute(marylebone, dorset, firstDone = true)
    asked()
    tap("Not good")
    assertEquals("How can we improve?", dialogTexts().first())
    dialog()!!.findViewById<EditText>(R.id.feedback_input)!!.setText("The start time was wrong")
    idle()
    assertTrue(withText("Send feedback").isEnabled)
    tap("Send feedback")
    eventually { assertEquals("Thanks for helping us improve", ShadowToast.getTextOfLatestToast()) }
    val sent = db.collection("feedback").get().result.documents.map { it.getString("feedback") }
    assertTrue(sent.contains("The start time was wrong"))
  }

  @Test
  fun skipClosesTheSheetWithoutARating() {
    driverWithRoute(marylebone, dorset, firstDone = true)
    asked()
    tap("Skip")
    eventually { assertTrue(dialog() == null) }
    assertEquals(null, ShadowToast.getTextOfLatestToast()) // no thanks for a rating
  }

  @Test
  fun goodThanksAndClosesOnceTheStoreReviewIsOver() {
    driverWithRoute(marylebone, dorset, firstDone = true)
    asked()
    tap("Good")
    assertEquals("Thanks for helping us improve", ShadowToast.getTextOfLatestToast())
    // Play's review flow fails here (no verified Play Store); the sheet closes either way
    eventually { assertTrue(dialog() == null) }
  }
}
