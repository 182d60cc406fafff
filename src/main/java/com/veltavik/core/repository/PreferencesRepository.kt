package com.veltavik.core.repository

import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.User
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Repository of all operations that interact with the backend's `preferences` document on the user's
 * user account.
 */
interface PreferencesRepository {
  /**
   * Returns the whole User, not only its settings, wrapped in a Result.
   */
  suspend fun getPreferences(freshness: Freshness): Result<User, AppError>
  fun observePreferences(): Flow<User>

  /**
   * Writes a single field under key; putValues writes several under one key.
   */
  suspend fun putString(key: String, field: String, value: String)

  /** Removes a key/value pair from the preferences of the current user */
  suspend fun removePreference(key: String)

  /** Updates the current user's preferences settings. */
  suspend fun saveSettings(settings: Settings)

  suspend fun putValues(key: String?, values: Map<String, String>)

  suspend fun getVersion(key: Int): Int
}
