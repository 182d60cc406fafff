/*
 * Checks PositionJsonCodec in both directions: a two-axis SerializedPosition survives encoding and
 * decoding, and JSON that has no y axis fails to decode with JSONException.
 */
package com.veltavik.components.overlay.storage

import com.veltavik.components.north.config.PinnedType
import com.veltavik.components.north.config.Placement
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PositionJsonCodecTest {
  private val codec = PositionJsonCodec()

  @Test
  fun savedOverlayPositionComesBackAsSaved() {
    val position = SerializedPosition(
      x = Placement.Pinned(PinnedType.TO_END, 24),
      y = Placement.Pinned(PinnedType.TO_START, 310),
    )
    // The type and the offset of each axis must both survive the round trip.
    assertEquals(position, codec.decode(codec.encode(position)))
  }

  @Test(expected = JSONException::class)
  fun positionWithoutAnAxisIsRejected() {
    // Only the x axis and its type are present.
    codec.decode("""{"x":24,"x_type":"TO_END"}""")
  }
}
