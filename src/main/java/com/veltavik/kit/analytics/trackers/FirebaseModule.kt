/*
 * Provider functions that supply the FirebaseAnalytics instance and expose one FirebaseTracker as
 * both a tracking listener and an attribute receiver, so both roles reach the same object.
 */
package com.veltavik.kit.analytics.trackers

import android.app.Application
import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseModule {
  fun provideFirebaseAnalytics(application: Application): FirebaseAnalytics {
    return FirebaseAnalytics.getInstance(application)
  }

  fun provideEventTracker(firebaseTracker: FirebaseTracker): TrackingListener {
    return firebaseTracker
  }

  fun provideAttributeReceiver(firebaseTracker: FirebaseTracker): AttributeReceiver {
    return firebaseTracker
  }
}
