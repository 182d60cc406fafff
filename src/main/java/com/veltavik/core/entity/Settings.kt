/*
 * Holds the user's settings, each as an optional Value that pairs a setting with a Priority, and
 * exposes getters that unwrap them. When a group is null, most getters fall back to a fixed
 * default, while navigationApp and routeDefaults return null.
 */
package com.veltavik.core.entity

import org.threeten.bp.Duration

data class Settings(
  val vehicleTypeGroup: Value<VehicleType>?,
  val navigationAppGroup: Value<NavigationApp?>?,
  val timeAtStopGroup: Value<Duration>?,
  val mapTypeGroup: Value<MapType>?,
  val distanceUnitGroup: Value<DistanceUnit>?,
  val appThemeGroup: Value<AppTheme>?,
  val navigationBubbleGroup: Value<Boolean>?,
  val roadSideGroup: Value<RoadSide?>?,
  val routeDefaultsGroup: Value<RouteDefaults?>?,
  val inputLanguageGroup: Value<LanguageTag>?,
) {

  /**
   * Priority is PREFERRED unless one is given, and the getters below read only value and ignore
   * priority.
   */
  data class Value<T>(val value: T, val priority: Priority = Priority.PREFERRED)

  enum class Priority { DEFAULT, PREFERRED, FORCED }
  val vehicleType get() = vehicleTypeGroup?.value ?: VehicleType.CAR
  val navigationApp get() = navigationAppGroup?.value
  val timeAtStop get() = timeAtStopGroup?.value ?: Duration.ofMinutes(1L)
  val mapType get() = mapTypeGroup?.value ?: MapType.DEFAULT
  val distanceUnit get() = distanceUnitGroup?.value ?: DistanceUnit.KM
  val appTheme get() = appThemeGroup?.value ?: AppTheme.SYSTEM
  val isNavigationBubbleEnabled get() = navigationBubbleGroup?.value ?: true
  val roadSide get() = roadSideGroup?.value ?: RoadSide.ANY
  val routeDefaults get() = routeDefaultsGroup?.value
  val inputLanguage get() = inputLanguageGroup?.value ?: LanguageTag.Undetermined
}
