/*
 * Receives tracking events and user identity and passes both to the Facebook SDK. Each event is
 * logged by its key alone, and the user's name is split into first and last parts.
 */
package com.veltavik.analytics.tracking

import com.veltavik.kit.analytics.tracking.event.TrackingEvent
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import com.veltavik.kit.features.Tracker
import com.facebook.appevents.AppEventsLogger

/**
 * Track events in Facebook.
 */
class FacebookEventTracker(
  private val facebookLogger: AppEventsLogger,
) : TrackingListener, Tracker {
  init {
    // Facebook SDK setup
    com.facebook.FacebookSdk.setAutoInitEnabled(true)
    com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(true)
    com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    // Runs after the three flags above are set.
    com.facebook.FacebookSdk.fullyInitialize()
  }

  override fun onEvent(trackingEvent: TrackingEvent) {
    facebookLogger.logEvent(trackingEvent.key)
  }

  override fun track(hashId: String, fullName: String?, email: String?, extra: String?) {
    // Example: "Ana Maria Lopez" gives "Ana" and "Lopez". A single word such as "Ana" becomes both
    // the first and last name, and a null name leaves both null.
    val firstName = fullName?.split(" ")?.firstOrNull()
    val lastName = fullName?.split(" ")?.lastOrNull()
    AppEventsLogger.setUserData(email, firstName, lastName, extra, null, null, null, null, null, null)
  }

  /**
   * The class keeps no pending data of its own, so there is nothing to flush.
   */
  override fun flush() {}
}
