/*
 * Turns each user attribute set into an attribute-set event on the event tracker. Increments are
 * ignored.
 */
package com.veltavik.kit.analytics.trackers

import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.analytics.tracking.event.EventTracker

class EventAttributeReceiver(private val eventTracking: EventTracker) : AttributeReceiver {
  override fun setUserAttribute(key: String, value: Any?) {
    eventTracking.trackAttributeSet(key, value)
  }

  override fun incrementUserAttribute(key: String, amount: Int) = Unit
}
