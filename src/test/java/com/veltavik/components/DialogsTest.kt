/*
 * Shows each popup dialog on a themed Robolectric activity and drives it with clicks, typed text
 * and back presses. It then checks what the dialog displays and what it reports to its callback.
 * Pending main-looper work is run with idle() before views are read, because showing a dialog and
 * updating it after a click only take effect once the looper runs. Each test also checks whether
 * its dialog stays open or closes after the action, as that rule differs from dialog to dialog.
 */
package com.veltavik.components

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.veltavik.core.entity.OptimizeType
import com.veltavik.team.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.veltavik.components.picker.CircuitTimePickerDialog
import org.threeten.bp.LocalTime
import java.time.Duration

/** The popup dialogs as the screens build them, on an activity with the app theme. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
  /**
   * The theme is set before setup() so that views inflated on this activity, including the
   * dialogs, take the app's styles. The plain content view gives the window something to host.
   */
  private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
    get().setTheme(R.style.Theme_Driver)
    setup()
    get().setContentView(View(get()))
  }
  private val activity = controller.get()
  private val factory = DialogFactory()

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /**
   * The last dialog shown anywhere in the process, used when the factory call does not return its
   * dialog.
   */
  private fun latest(): Dialog = ShadowDialog.getLatestDialog()

  @Test
  fun reoptimiseChoiceFollowsTheSelectionAndReportsIt() {
    val picked = mutableListOf<Boolean>()
    // Opening with reoptimiseRemainingStops = true puts the "remaining stops" label on the confirm
    // button, as the next assertions check.
    factory.showReoptimiseOrRestart(activity, reoptimiseRemainingStops = true) { picked += it }
    idle()
    val dialog = latest()
    assertTrue(dialog.isShowing)
    val texts = shownTexts(dialog.window!!.decorView)
    assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.reoptimize_title),
      activity.getString(R.string.restart_route_title), activity.getString(R.string.skip))))
    val confirm = dialog.requireViewById<TextView>(R.id.confirm_button)
    assertEquals(activity.getString(R.string.reoptimize_remaining_name), confirm.text.toString())

    // Tapping the second row moves the radio check and the primary label to "whole route"
    val choices = dialog.requireViewById<ViewGroup>(R.id.choices)
    // One radio button per row of choices, in row order, so index 1 is the second row.
    val radios = (0 until choices.childCount).map { choices.getChildAt(it).requireViewById<RadioButton>(R.id.radioButton) }
    radios[1].performClick()
    idle()
    assertEquals(listOf(false, true), radios.map { it.isChecked })
    assertEquals(activity.getString(R.string.reoptimize_whole_route), confirm.text.toString())

    confirm.performClick()
    // The callback receives false for the whole-route choice, and the dialog closes.
    assertEquals(listOf(false), picked)
    assertFalse(dialog.isShowing)
  }

  @Test
  fun askForNameKeepsTheDialogOpenAndPassesTheTypedName() {
    val names = mutableListOf<String>()
    val dialog = factory.showAskForName(activity) { names += it }
    idle()
    assertTrue(dialog.isShowing)
    assertTrue(shownTexts(dialog.window!!.decorView).contains(activity.getString(R.string.teams_invite_name_title)))
    // Only the state bits of softInputMode are compared, after masking off the adjust bits that
    // share the same field.
    assertEquals("the keyboard shows for the name", WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
      dialog.window!!.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)

    dialog.requireViewById<EditText>(R.id.input_field).setText("Dana")
    dialog.requireViewById<View>(R.id.confirm_button).performClick()
    assertEquals(listOf("Dana"), names)
    // Confirming hands over the typed name but leaves the dialog open, and the back press below
    // does not close it either.
    assertTrue(dialog.isShowing)
    dialog.onBackPressed()
    assertTrue("not cancelable", dialog.isShowing)
  }

  @Test
  fun optimizingDialogShowsTitleAndPhrasesAndClosesOnRequest() {
    val dialog = OptimizingDialog(activity).configure(OptimizeType.SKIP_REORDER, waypointCount = 10, personalising = false)
    dialog.show()
    // Moving the looper clock 300 ms forward before reading texts gives the dialog time to show
    // its title and a phrase.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    val texts = shownTexts(dialog.window!!.decorView)
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.adjusting_route_title)))
    // A skip-reorder run only rotates through the two short phrases
    assertTrue(texts.toString(), texts.intersect(listOf(activity.getString(R.string.optimizing_analysing),
      activity.getString(R.string.optimizing_creating))).size == 1)

    // A dismiss request closes once the progress has run out
    dialog.requestDismiss(force = false)
    // Twenty seconds of looper time lets the progress run out, so the non-forced dismiss can close
    // the dialog.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
    assertFalse(dialog.isShowing)
  }

  @Test
  fun voiceDialogShowsItsLanguageAndReportsTheButtonWithoutClosing() {
    var taps = 0
    val dialog = VoiceDialog(activity).setLanguage("English (UK)").setButtonClickListener { taps++ }
    dialog.show()
    dialog.setVolumeLevel(0.8f)
    idle()
    val button = dialog.requireViewById<TextView>(R.id.button)
    assertEquals("English (UK)", button.text.toString())
    // The click reaches the listener once and leaves the dialog open; only the back press closes
    // it.
    button.performClick()
    assertEquals(1, taps)
    assertTrue(dialog.isShowing)
    dialog.onBackPressed()
    assertFalse(dialog.isShowing)
  }

  @Test
  fun actionSheetReportsTheTappedRowAndCloses() {
    val tapped = mutableListOf<Int>()
    val sheet = ActionSheetDialog(activity)
      .setTitleRes(R.string.route_setup_end_title)
      .addItem("Round trip", "Return to start", R.drawable.baseline_check_24)
      .addItem("Other address", "Choose an address", R.drawable.chevron_right)
      .setItemClickListener { tapped += it }
      .showSheet()
    idle()
    val content = sheet.requireViewById<ViewGroup>(R.id.content)
    val texts = shownTexts(content.rootView)
    assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.route_setup_end_title),
      "Round trip", "Return to start", "Other address")))
    // Clicking child 1 of the content group reports 1 to the listener, and then the sheet closes
    // itself.
    content.getChildAt(1).performClick()
    idle()
    assertEquals(listOf(1), tapped)
    assertFalse(sheet.isShowing)
  }

  @Test
  fun timePickerGivesTheTypedTimeAndClosesWhenTheScreenPauses() {
    val times = mutableListOf<LocalTime>()
    // The picker is shown through the activity's fragment manager, so isAdded tells whether it is
    // still open. "Earliest" becomes the input's hint.
    val picker = CircuitTimePickerDialog(activity, activity.supportFragmentManager, "Earliest") { times += it }
    picker.showDialog()
    idle()
    val dialog = picker.dialog!!
    assertEquals("Earliest", dialog.requireViewById<TextView>(R.id.bsp_input_time).hint.toString())
    // These two pad keys leave 7:30 on the display, as the next line checks.
    dialog.requireViewById<View>(R.id.bsp_text6).performClick()
    dialog.requireViewById<View>(R.id.bsp_text11).performClick()
    shownTexts(dialog.window!!.decorView).let { assertTrue(it.toString(), it.contains("7:30")) }
    // OK gives the typed time to the app's callback and closes the picker
    val pad = dialog.requireViewById<ViewGroup>(R.id.bsp_time_picker)
    // The pad's last child is taken to be the OK key.
    pad.getChildAt(pad.childCount - 1).performClick()
    idle()
    assertEquals(listOf(LocalTime.of(7, 30)), times)
    assertFalse(picker.isAdded)

    // Shown again, the picker closes when the screen pauses
    val again = CircuitTimePickerDialog(activity, activity.supportFragmentManager, "Latest") { times += it }
    again.showDialog()
    idle()
    // Pausing the activity alone removes the second picker, with no key pressed.
    controller.pause()
    idle()
    assertFalse(again.isAdded)
  }
}
