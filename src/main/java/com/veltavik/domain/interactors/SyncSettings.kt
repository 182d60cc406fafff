/*
 * Merges the user's settings with the active team's settings, picking the higher-priority value
 * per group, saves the result to the settings store, and reports it as a diff against the
 * previously seen settings. The source flow recomputes whenever the user or the active team emits.
 * get reads once, either from that flow or by fetching both inputs at the requested freshness.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.User
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.GetActiveTeam.ActiveTeamState
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Keeps settings up to date, taking the conflict resolution rules into account when both team and
 * user settings are set.
 */
class SyncSettings(
  scope: CoroutineScope,
  private val getUser: GetUser,
  private val getActiveTeam: GetActiveTeam,
  private val settingsProvider: SettingsStore
) : ResourceInteractor<SyncSettings.SettingsDiff>(scope) {

  data class SettingsDiff(val newSettings: Settings, val oldSettings: Settings)

  /**
   * combine waits until both inputs have emitted once. Each diff is built before onEach updates
   * settings, so oldSettings holds the previous emission's value.
   */
  override fun source(): Flow<SettingsDiff> = combine(
      getUser.observe(),
      getActiveTeam.observe(),
      ::computeSettings
    )
      .map { SettingsDiff(it, settings) }
      .onEach { settings = it.newSettings }

  /**
   * Seeded from the store, so the first diff compares against the last saved settings.
   */
  private var settings: Settings = settingsProvider.settings

  suspend fun get(freshness: Freshness): Result<SettingsDiff, AppError> {
    return when (freshness) {
      Freshness.NOT_REQUIRED -> Ok(observe().first())
      else -> binding {
        // This path saves the merged settings to the store but leaves the remembered settings
        // unchanged.
        SettingsDiff(
          computeSettings(
            getUser(freshness).bind(),
            getActiveTeam.get(freshness).bind()
          ),
          settings
        )
      }
    }
  }

  private fun computeSettings(user: User, activeTeam: ActiveTeamState): Settings {
    return when (activeTeam) {
      is ActiveTeamState.Active -> {
        user.settings.run {
          Settings(
            newerOf(vehicleTypeGroup, activeTeam.team.settings.vehicleTypeGroup),
            newerOf(navigationAppGroup, activeTeam.team.settings.navigationAppGroup),
            newerOf(timeAtStopGroup, activeTeam.team.settings.timeAtStopGroup),
            newerOf(mapTypeGroup, activeTeam.team.settings.mapTypeGroup),
            newerOf(distanceUnitGroup, activeTeam.team.settings.distanceUnitGroup),
            newerOf(appThemeGroup, activeTeam.team.settings.appThemeGroup),
            newerOf(navigationBubbleGroup, activeTeam.team.settings.navigationBubbleGroup),
            newerOf(roadSideGroup, activeTeam.team.settings.roadSideGroup),
            newerOf(routeDefaultsGroup, activeTeam.team.settings.routeDefaultsGroup),
            newerOf(inputLanguageGroup, activeTeam.team.settings.inputLanguageGroup),
          )
        }
      }
      is ActiveTeamState.NoTeam -> user.settings
    }.also {
      // Saved on every computation, including the no-team case, where the user's settings are
      // stored as they are.
      settingsProvider.saveSettings(values = it)
    }
  }

  /**
   * Returns whichever value is present, or null if neither is. If both are present, the team value
   * wins only with strictly higher priority: user priority 2 against team priority 2 keeps the
   * user's value, while team priority 3 takes the team's.
   */
  private fun <T> newerOf(a: Settings.Value<T>?, b: Settings.Value<T>?) =
    if ((a != null) and (b != null)) {
      if ((b!!.priority) > (a!!.priority)) b else a
    } else a ?: b
}
