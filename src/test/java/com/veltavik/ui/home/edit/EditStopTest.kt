/*
 * Drives the stop editor sheet on a route that driverWithRoute builds with the Marylebone and
 * Dorset stops, and reads the editor's results back from the second stop's document. Each test
 * opens the sheet with a long press on 8 Dorset Street, works inside the sheet's dialog, then
 * closes it or removes the stop, and only after that checks the stored fields, so the tests cover
 * when the edits are written as well as what is written.
 */
package com.veltavik.ui.home.edit

import android.view.View
import android.widget.EditText
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stop editor (J24) as a long press on a stop of the navigate screen opens it in its sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class EditStopTest : RouteScreenTest() {
  /**
   * The press goes to the nearest long-clickable view at or above the text, since the text view
   * itself need not take long clicks; first throws NoSuchElementException if no view up to the
   * root does.
   */
  private fun openEditor(stop: String) {
    generateSequence(withText(stop)) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
    idle(1000)
  }

  /**
   * driverWithRoute writes the start as s0 and the given stops from s1 on, so with (marylebone,
   * dorset) s2 is 8 Dorset Street's record; a field the document lacks reads as null.
   */
  private fun stored(field: String) = doc("$route/stops/s2").get().result.get(field)

  /** Sets the editor's time at stop through its dialog. */
  private fun timeAtStop(minutes: String) {
    click(R.id.timeAtStop)
    dialog()!!.findViewById<EditText>(R.id.input_field)!!.setText(minutes)
    tap(activity.getString(R.string.set))
  }

  @Test
  fun theEditsAreSavedWhenTheSheetCloses() {
    driverWithRoute(marylebone, dorset)
    openEditor("8 Dorset Street")
    tap(activity.getString(R.string.asap))
    dialog()!!.findViewById<EditText>(R.id.stopNotes)!!.setText("Ring the bell twice")
    click(R.id.arriveAfter)
    listOf("9", ":00", activity.getString(android.R.string.ok)).forEach(::tap)
    timeAtStop("5")
    // Nothing is written while the sheet is still open, so the notes are not stored yet.
    assertEquals(null, stored("notes"))
    dialog()!!.onBackPressed()
    eventually {
      // The values as stored: 9:00 as seconds since midnight, 9 * 3600 = 32400, and a time at stop
      // of 5 minutes as 5 * 60 = 300 seconds; priority 4 follows the ASAP choice.
      assertEquals(listOf(4L, "Ring the bell twice", 9L * 3600, 300L),
        listOf("priority", "notes", "timeWindowEarliestTime", "estimatedTimeAtStop").map(::stored))
    }
    // Only the earliest time was set, so the latest keeps -1.
    assertEquals(-1L, stored("timeWindowLatestTime"))
  }

  @Test
  fun aTimeAtStopOverADayIsNotTaken() {
    driverWithRoute(marylebone, dorset)
    openEditor("8 Dorset Street")
    // 1441 minutes is one more than a day's 1440, so the editor refuses it.
    timeAtStop("1441")
    dialog()!!.findViewById<EditText>(R.id.stopNotes)!!.setText("Side door")
    dialog()!!.onBackPressed()
    // the sheet saved the stop (its notes written), without the time at stop
    eventually { assertEquals("Side door", stored("notes")) }
    assertEquals(-1L, stored("estimatedTimeAtStop"))
  }

  @Test
  fun removeStopDeletesItAndClosesTheSheet() {
    driverWithRoute(marylebone, dorset)
    openEditor("8 Dorset Street")
    tap(activity.getString(R.string.edit_stop_remove))
    eventually { assertFalse(doc("$route/stops/s2").get().result.exists()) }
    // The removal also closes the sheet, so no dialog remains.
    assertEquals(null, dialog())
  }
}
