package com.veltavik.ui.delivery

import android.provider.MediaStore
import android.widget.EditText
import com.veltavik.launcher.AppLauncher
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Proof of delivery (J27) as a row's "Delivered" opens the delivery sheet, for a team driver whose team has it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DeliveryTest : RouteScreenTest() {
  private fun delivery(field: String) = (doc("$route/stops/s2").get().result.get("deliveryInfo") as Map<*, *>?)?.get(field)

  @Test
  fun aPhotoTakenForASafePlaceIsTheStopsProofWithItsNotes() {
    driverWithRoute(marylebone, dorset, proofOfDelivery = true)
    click(R.id.deliveredButton, inRowOf = "8 Dorset Street")
    tap(activity.getString(R.string.delivery_to_safe_place_title))
    // the device's camera writes its photo to the file the app asks for
    val camera = shadowOf(activity).nextStartedActivityForResult
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
    AppLauncher.takePhoto(activity, camera.intent)
    idle(1000)
    activity.findViewById<EditText>(R.id.driverNotes)!!.setText("Behind the blue gate")
    click(R.id.submitButton)
    eventually { assertNotNull(delivery("photoUrl")) }
    assertEquals("Behind the blue gate", delivery("driverProvidedInternalNotes"))
  }
}
