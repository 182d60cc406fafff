/*
 * Marks a new stop as delivered with a three-byte photo, then checks the stop's stored delivery
 * state, the uploaded file's path and its contents. It then undoes the delivery and checks that
 * the attempt is pending again, the photo URL is cleared and the file is gone.
 */
package com.veltavik.domain

import android.net.Uri
import com.github.michaelbull.result.unwrap
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.kit.repository.Freshness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Mark done with a proof photo uploaded to Storage, and undo. */
class DeliveryTest : SessionTest() {

  @Test
  fun markingDoneUploadsTheProofAndUndoClearsIt() = run {
    // The upload path below contains this team's id.
    joinTeam("t-delivery")
    val route = createRouteFromBakerStreet()
    val stop = data.createWaypoint(
      CreateWaypoint.Params(route.id, address("18 Neal Street", 51.51462, -0.12610, "sb-0015"), geocode = false),
    ).unwrap()
    val photo = File(app.cacheDir, "proof.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    data.markAsDone(
      stop, signeeName = "Ann", state = PackageState.DELIVERED_TO_SAFE_PLACE, uri = Uri.fromFile(photo),
      trackedVia = TrackedViaType.IN_APP,
    ).unwrap()

    val done = data.stopFetcher.fetch(stop.id, Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals(Attempt.SUCCEEDED, done.delivery.attempt)
    assertEquals(PackageState.DELIVERED_TO_SAFE_PLACE, done.delivery.state)
    // The photo URL's path is opened as a local file and read back.
    val uploaded = File(done.delivery.photoUrl!!.path!!)
    // The photo path is built from the team, the route and the stop ids.
    assertTrue(uploaded.path.endsWith("teams/t-delivery/routes/${route.id.id}/stops/${stop.id.id}/photo.jpg"))
    assertTrue(uploaded.readBytes().contentEquals(byteArrayOf(1, 2, 3)))

    data.undoMarkAsDone(done)

    val undone = data.stopFetcher.fetch(stop.id, Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals(Attempt.PENDING, undone.delivery.attempt)
    assertNull(undone.delivery.photoUrl)
    // Undo deletes the uploaded file as well as clearing the URL.
    assertFalse(uploaded.exists())
  }
}
