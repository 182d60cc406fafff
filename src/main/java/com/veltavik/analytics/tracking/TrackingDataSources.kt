/*
 * Opens two separately named preference stores, data_daily_tracking and data_event_throttle, from
 * a PreferencesStore.Factory. Each call asks the factory to open its store by that name.
 */
package com.veltavik.analytics.tracking

import com.veltavik.kit.prefs.PreferencesStore

abstract class TrackingDataSources {
  companion object {
    fun dailyTrackingSource(preferencesDataSource: PreferencesStore.Factory): PreferencesStore =
      preferencesDataSource.open("data_daily_tracking")

    fun eventThrottleSource(preferencesDataSource: PreferencesStore.Factory): PreferencesStore =
      preferencesDataSource.open("data_event_throttle")
  }
}
