/*
 * Exposes the user from the preferences repository in two ways: source feeds the observed
 * preferences stream to the ResourceInteractor base, and invoke fetches the user once under the
 * given Freshness mode.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.User
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope

class GetUser(
  scope: CoroutineScope,
  private val userRepository: PreferencesRepository
) : ResourceInteractor<User>(scope) {
  override fun source() = userRepository.observePreferences()

  suspend operator fun invoke(mode: Freshness): Result<User, AppError> {
    return userRepository.getPreferences(mode)
  }
}
