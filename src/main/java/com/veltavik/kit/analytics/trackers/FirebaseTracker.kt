package com.veltavik.kit.analytics.trackers

import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.analytics.tracking.event.TrackingEvent
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics) : AttributeReceiver, TrackingListener {
    override fun onEvent(trackingEvent: TrackingEvent) {
        // Only events flagged for ad and attribution platforms are logged. They are always sent without parameters,
        // even when the event carries data.
        if (trackingEvent.ad) {
            firebaseAnalytics.logEvent(trackingEvent.key, null)
        }
    }

    override fun setUserAttribute(key: String, value: Any?) {
        // Values are sent as strings, and a null value stays null.
        firebaseAnalytics.setUserProperty(key, value?.toString())
    }

    override fun incrementUserAttribute(key: String, amount: Int) = Unit
}
