/*
 * Sends tracking events and user attribute changes to Amplitude. Building the tracker initializes
 * the client with the key and turns on foreground tracking.
 */
package com.veltavik.kit.analytics.trackers

import android.app.Application
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.analytics.tracking.event.TrackingEvent
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import org.json.JSONObject

class AmplitudeTracker(
    private val client: AmplitudeClient,
    private val key: String,
    application: Application,
) : AttributeReceiver, TrackingListener {
  init {
    client.initialize(application, key)
    client.enableForegroundTracking(application)
  }

  override fun onEvent(trackingEvent: TrackingEvent) {
    // An event without data is logged by key alone. Otherwise the data map becomes the event's
    // JSON properties.
    if (trackingEvent.data == null) {
      client.logEvent(trackingEvent.key)
    } else {
      client.logEvent(trackingEvent.key, JSONObject(trackingEvent.data))
    }
  }

  override fun setUserAttribute(
      key: String,
      value: Any?,
  ) {
    client.setUserProperties(JSONObject().apply { put(key, value) })
  }

  override fun incrementUserAttribute(
      key: String,
      amount: Int,
  ) {
    // An Identify add makes Amplitude add the amount to the stored value.
    client.identify(Identify().apply { add(key, amount) })
  }
}
