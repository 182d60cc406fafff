/*
 * Writes events, attribute sets and increments to the Android error log under the tag Circuit,
 * only while the global flag is enabled.
 */
package com.veltavik.kit.analytics.trackers

import android.util.Log
import com.veltavik.kit.GlobalFlag
import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.analytics.tracking.event.TrackingEvent
import com.veltavik.kit.analytics.tracking.event.TrackingListener

class LogTracker : AttributeReceiver, TrackingListener {
  override fun onEvent(trackingEvent: TrackingEvent) {
    // The flag is read on every call, so a change to it takes effect from the next event.
    if (GlobalFlag.isEnabled) {
      Log.e("Circuit", "onEvent $trackingEvent")
    }
  }

  override fun setUserAttribute(key: String, value: Any?) {
    if (GlobalFlag.isEnabled) {
      Log.e("Circuit", "onSetUserAttribute $key $value")
    }
  }

  override fun incrementUserAttribute(key: String, amount: Int) {
    if (GlobalFlag.isEnabled) {
      Log.e("Circuit", "onIncrementUserAttribute $key $amount")
    }
  }
}
