/*
 * Sets the Amplitude user id to the tracked hash id. On flush, it clears the user id and
 * regenerates the device id.
 */
package com.veltavik.kit.analytics.trackers

import com.amplitude.api.AmplitudeClient
import com.veltavik.kit.features.Tracker

class AmplitudeUserTracker(
    private val client: AmplitudeClient,
) : Tracker {
  override fun track(
      hashId: String,
      extra1: String?,
      extra2: String?,
      extra3: String?,
  ) {
    client.setUserId(hashId, true)
  }

  override fun flush() {
    client.setUserId(null)
    client.regenerateDeviceId()
  }
}
