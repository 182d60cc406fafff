package com.veltavik.ui.delivery

import android.app.Activity
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.veltavik.android.work.UploadProofWorker
import com.veltavik.launcher.AppLauncher
import com.veltavik.team.R
import com.veltavik.ui.delivery.signature.SignatureActivity
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Proof of delivery (J27) as a row's "Delivered" opens the delivery sheet, for a team driver whose team has it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DeliveryTest : RouteScreenTest() {
  /** FileProvider keeps the files folder of the first test's app (each test has a folder of its own). */
  @Before
  fun forgetEarlierFileRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
  }

  private fun delivery(field: String, stop: String = "s2") = (doc("$route/stops/$stop").get().result.get("deliveryInfo") as Map<*, *>?)?.get(field)

  /** 8 Dorset Street's "Delivered", "Left in a safe place": the device's camera writes its photo to the file the app asks for. */
  private fun photoForASafePlace() {
    click(R.id.deliveredButton, inRowOf = "8 Dorset Street")
    tap(activity.getString(R.string.delivery_to_safe_place_title))
    val camera = shadowOf(activity).nextStartedActivityForResult
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
    AppLauncher.takePhoto(activity, camera.intent)
    idle(1000)
  }

  @Test
  fun aPhotoTakenForASafePlaceIsTheStopsProofWithItsNotes() {
    driverWithRoute(marylebone, dorset, proofOfDelivery = true)
    photoForASafePlace()
    activity.findViewById<EditText>(R.id.driverNotes)!!.setText("Behind the blue gate")
    click(R.id.submitButton)
    eventually { assertNotNull(delivery("photoUrl")) }
    assertEquals("Behind the blue gate", delivery("driverProvidedInternalNotes"))
  }

  @Test
  fun aPhotoThatCannotBeUploadedOfflineIsUploadedByTheWorkerOnceOnline() {
    driverWithRoute(marylebone, dorset, proofOfDelivery = true)
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val network = connectivity.activeNetworkInfo
    shadowOf(connectivity).setActiveNetworkInfo(null)
    photoForASafePlace()
    click(R.id.submitButton)
    eventually { assertEquals("delivered_to_safe_place", delivery("state")) }
    assertNull(delivery("photoUrl"))
    // the worker's first try fails too, and it asks to be retried
    eventually { WorkManager.getInstance(app).getWorkInfosByTag(UploadProofWorker::class.java.name).get().single().let { assertEquals(WorkInfo.State.ENQUEUED to 1, it.state to it.runAttemptCount) } }
    shadowOf(connectivity).setActiveNetworkInfo(network)
    // retried after its back-off (30 s of the wall clock)
    eventually(45) { assertNotNull(delivery("photoUrl")) }
  }

  @Test
  fun aReasonWithoutProofOpensNothing() {
    driverWithRoute(marylebone, dorset, proofOfDelivery = true)
    click(R.id.deliveredButton, inRowOf = "8 Dorset Street")
    tap(activity.getString(R.string.delivery_to_mailbox_title))
    assertNull(shadowOf(activity).nextStartedActivity)
    assertEquals(View.GONE, activity.findViewById<View>(R.id.addProof)!!.visibility)
    click(R.id.submitButton)
    eventually { assertEquals("delivered_to_mailbox", delivery("state")) }
  }

  @Test
  fun aSignatureLeftUnsignedIsOfferedAgainAndTheStopIsDoneWithoutIt() {
    driverWithRoute(marylebone, dorset, proofOfDelivery = true)
    click(R.id.deliveredButton, inRowOf = "221 Marylebone Road")
    tap(activity.getString(R.string.delivery_to_recipient_title))
    val pad = shadowOf(activity).nextStartedActivityForResult
    assertEquals(SignatureActivity::class.java.name, pad.intent.component!!.className)
    // the pad closed unsigned: the sheet offers the signature again, and Done goes on without it
    shadowOf(activity).receiveResult(pad.intent, Activity.RESULT_CANCELED, null)
    idle(500)
    assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.addProof)!!.visibility)
    activity.findViewById<EditText>(R.id.recipientName)!!.setText("Sam Jones")
    click(R.id.submitButton)
    eventually { assertEquals("delivered_to_recipient", delivery("state", "s1")) }
    assertEquals("Sam Jones", delivery("signeeName", "s1"))
    assertNull(delivery("signatureUrl", "s1"))
  }
}
