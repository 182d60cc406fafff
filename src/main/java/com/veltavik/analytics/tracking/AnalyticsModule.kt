/*
 * Provides a Facebook AppEventsLogger for the application. It exposes one FacebookEventTracker as
 * both Tracker and TrackingListener, so the same instance receives identity calls and events.
 */
package com.veltavik.analytics.tracking

import android.app.Application
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import com.veltavik.kit.features.Tracker
import com.facebook.appevents.AppEventsLogger

object AnalyticsModule {
  fun createFacebookLogger(application: Application): AppEventsLogger {
    return AppEventsLogger.newLogger(application)
  }

  fun provideTracker(tracker: FacebookEventTracker): Tracker = tracker

  fun provideEventTracker(tracker: FacebookEventTracker): TrackingListener = tracker
}
