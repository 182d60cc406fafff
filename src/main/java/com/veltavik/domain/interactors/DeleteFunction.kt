/*
 * Unregisters a push token by passing it straight to the push repository.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.repository.PushRepository

class DeleteFunction(
  private val functions: PushRepository
) {
  suspend operator fun invoke(token: String) {
    functions.unregisterToken(token)
  }
}
