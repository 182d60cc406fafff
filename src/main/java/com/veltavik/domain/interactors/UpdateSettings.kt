/*
 * Applies single setting changes to the stored user settings. Each setter wraps its value in
 * Settings.Value and replaces only that group through applyChange. applyChange reads the user,
 * transforms its settings, then saves and syncs them via update. A failed user read ends the chain
 * before anything is saved.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnit
import com.veltavik.core.entity.LanguageTag
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import org.threeten.bp.Duration

class UpdateSettings(
  private val getUser: GetUser,
  private val userRepository: PreferencesRepository,
  private val syncSettings: SyncSettings,
  private val logger: LogDispatcher
) {
  /**
   * copy keeps every other group of the current settings, so setAppTheme(theme) changes only
   * appThemeGroup and leaves the other groups as they were read.
   */
  suspend fun setAppTheme(theme: AppTheme) =
    applyChange { it.copy(appThemeGroup = Settings.Value(theme)) }

  suspend fun setDistanceUnit(unit: DistanceUnit) =
    applyChange { it.copy(distanceUnitGroup = Settings.Value(unit)) }

  suspend fun setInputLanguage(language: LanguageTag) =
    applyChange { it.copy(inputLanguageGroup = Settings.Value(language)) }

  suspend fun setMapType(type: MapType) =
    applyChange { it.copy(mapTypeGroup = Settings.Value(type)) }

  suspend fun setNavigationApp(app: NavigationApp) =
    applyChange { it.copy(navigationAppGroup = Settings.Value(app)) }

  suspend fun setRoadSide(side: RoadSide) =
    applyChange { it.copy(roadSideGroup = Settings.Value(side)) }

  suspend fun setRouteDefaults(routeDefaults: RouteDefaults) =
    applyChange { it.copy(routeDefaultsGroup = Settings.Value(routeDefaults)) }

  suspend fun setShowNavigationBubble(show: Boolean) =
    applyChange { it.copy(navigationBubbleGroup = Settings.Value(show)) }

  suspend fun setTimeAtStop(duration: Duration) =
    applyChange { it.copy(timeAtStopGroup = Settings.Value(duration)) }

  suspend fun setVehicleType(type: VehicleType) =
    applyChange { it.copy(vehicleTypeGroup = Settings.Value(type)) }

  /**
   * When the user read fails, the getUser error is returned unchanged and the transform never
   * runs. On success, the transform gets the settings of the user just read.
   */
  suspend fun applyChange(transform: (Settings) -> Settings): Result<Unit, AppError> {
    val result = getUser(Freshness.LOCAL)
    result.logFailure(logger, "Couldn't update settings")
    return result.andThen { user ->
      val newSettings = transform(user.settings)
      update(newSettings)
      // Success carries no data, and nothing from update is checked before Ok is returned.
      Ok(Unit)
    }
  }

  suspend fun update(settings: Settings) {
    userRepository.saveSettings(settings)
    // This runs only after saveSettings returns, so the sync step is reached once the new settings
    // have been passed to the repository. Its return value is ignored.
    syncSettings.get(Freshness.LOCAL)
  }
}
