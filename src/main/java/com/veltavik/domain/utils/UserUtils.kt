/*
 * Helpers that map a user to a route collection and produce an external id from stored preferences
 * or authentication details.
 */
package com.veltavik.domain.utils

import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.User
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.MiscUtils
import com.github.michaelbull.result.get

class UserUtils(
  private val userRepository: PreferencesRepository,
  private val authManager: AuthManager,
) {
  fun routeCollectionFor(user: User?): RouteCollection {
    // A null user, or one without an active team, falls back to Default.
    return user?.activeTeam
      ?.let { RouteCollection.Team(it.id) }
      ?: RouteCollection.Default
  }

  /**
   * Returns the stored external id, or builds one from the logged-in user's details.
   */
  suspend fun getExternalId(): String {
    // A failed local read gives null here, so it falls through the same way a missing externalId
    // does.
    return userRepository.getPreferences(Freshness.LOCAL).get()
      ?.externalId
      ?: run {
        // Throws IllegalStateException when no user id is available.
        checkNotNull(authManager.userId) {
          "Cannot generate external id as user isn't logged in"
        }.let { localUserId ->
          MiscUtils.normalizeOrFallback(
            localUserId,
            authManager.email,
            authManager.phoneNumber,
          )
        }
      }
  }
}
