/*
 * Holds the user's Settings as one JSON string under the preferences key "settings". It decodes
 * that string lazily through settingsMapper and caches the result. Every typed property reads
 * through the cached settings. saveSettings writes a new JSON string and clears the cache, so the
 * next read decodes it again.
 */
package com.veltavik.core.settings

import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnit
import com.veltavik.core.entity.LanguageTag
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import com.veltavik.core.extensions.toMap
import com.veltavik.kit.features.BiConverter
import com.veltavik.kit.prefs.PreferencesStore
import org.json.JSONObject
import org.threeten.bp.Duration

class SettingsStore(
  private val settingsMapper: BiConverter<Map<String, Any?>, Settings>,
  private val preferencesDataSource: PreferencesStore,
) {
  private val settingsKey = "settings"

  private var cachedSettings: Settings? = null
  val settings: Settings
    get() {
      if (cachedSettings == null) {
        // A missing value decodes from an empty JSON object, so the mapper receives an empty map.
        val settingsString = preferencesDataSource.getString(settingsKey, "{}") ?: "{}"
        val settings = JSONObject(settingsString)
        cachedSettings = settingsMapper.convert(settings.toMap())
      }
      return cachedSettings!!
    }

  val theme: AppTheme
    get() = settings.appTheme

  val distanceUnit: DistanceUnit
    get() = settings.distanceUnit

  val inputLanguage: LanguageTag
    get() = settings.inputLanguage


  val mapType: MapType
    get() = settings.mapType

  val navigationApp: NavigationApp?
    get() = settings.navigationApp

  val isAutoZoom: Boolean
    get() = settings.isNavigationBubbleEnabled

  val roadSide: RoadSide
    get() = settings.roadSide

  val stopOrder: RouteDefaults?
    get() = settings.routeDefaults

  val duration: Duration
    get() = settings.timeAtStop

  val vehicleType: VehicleType
    get() = settings.vehicleType

  fun saveSettings(values: Settings) {
    // Skips the write when values equals the cached Settings. While the cache is null the
    // comparison never matches, so the write happens.
    if (values != cachedSettings) {
      val json = JSONObject(settingsMapper.reverse(values))
      preferencesDataSource.putString(settingsKey, json.toString())
      // Clearing the cache instead of storing values makes the next read round-trip through the
      // stored JSON.
      cachedSettings = null
    }
  }
}
