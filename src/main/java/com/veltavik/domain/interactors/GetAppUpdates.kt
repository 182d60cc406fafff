/*
 * Turns the repository's observed client configuration into a stream of update decisions for the
 * running version code. Each emitted configuration passes through toAppUpdate, which ranks forced
 * above optional above none. A failing upstream is replaced by a single disabled configuration.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.ClientConfiguration
import com.veltavik.core.repository.CollectionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetAppUpdates(
  scope: CoroutineScope,
  private val setupRepository: CollectionRepository,
  private val versionCode: Int
) : ResourceInteractor<GetAppUpdates.AppUpdate>(scope) {
  private val update = ClientConfiguration(isEnabled = false)

  // On error, fall back to a disabled configuration (no update)
  override fun source(): Flow<AppUpdate> = setupRepository
    .observeCollections()
    .catch { emit(update) }
    .map { it.toAppUpdate() }

  /**
   * Checks run in order, so a forced result wins: with versionCode 10, minVersion 12 gives forced
   * even if suggestedVersion is 11, while minVersion 8 with suggestedVersion 11 gives optional.
   */
  private fun ClientConfiguration.toAppUpdate(): AppUpdate {
    if (!isEnabled) return AppUpdate.none()
    val minVersion = minVersion
    val suggestedVersion = suggestedVersion
    return when {
      minVersion != null && minVersion > versionCode -> AppUpdate.forced()
      blacklistVersions.contains(versionCode) -> AppUpdate.forced()
      suggestedVersion != null && suggestedVersion > versionCode -> AppUpdate.optional()
      else -> AppUpdate.none()
    }
  }

  data class AppUpdate(
    val hasUpdateAvailable: Boolean,
    val isForced: Boolean,
  ) {
    companion object {
      private val FORCED = AppUpdate(true, true)
      private val OPTIONAL = AppUpdate(true, false)
      private val NONE = AppUpdate(false, false)

      fun forced() = FORCED
      fun optional() = OPTIONAL
      fun none() = NONE
    }
  }
}
