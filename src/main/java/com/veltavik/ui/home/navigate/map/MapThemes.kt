/*
 * Wraps an activity in a theme chosen from the map type stored in settings.
 */
package com.veltavik.ui.home.navigate.map

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import com.veltavik.core.entity.MapType
import com.veltavik.core.settings.SettingsStore
import com.veltavik.team.R

internal abstract class MapThemes {

  companion object {
    fun createThemedContext(activity: Activity, settingsProvider: SettingsStore): Context {
      // Only SATELLITE gets its own overlay; every other map type uses the driver theme.
      val theme = when (settingsProvider.mapType) {
        MapType.SATELLITE -> R.style.ThemeOverlay_Satellite
        else -> R.style.Theme_Driver
      }
      return ContextThemeWrapper(activity, theme)
    }
  }
}
