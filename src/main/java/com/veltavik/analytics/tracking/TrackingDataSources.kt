package com.veltavik.analytics.tracking

import com.veltavik.kit.prefs.PreferencesDataSource

abstract class TrackingDataSources {
  companion object {
    /**
     * Each name opens its own store. Changing a name leaves existing stored values behind.
     */
    fun dailyTrackingSource(preferencesDataSource: PreferencesDataSource.DataSourceFactory): PreferencesDataSource =
      preferencesDataSource.openDataSource("data_daily_tracking")

    fun eventThrottleSource(preferencesDataSource: PreferencesDataSource.DataSourceFactory): PreferencesDataSource =
      preferencesDataSource.openDataSource("data_event_throttle")
  }
}
