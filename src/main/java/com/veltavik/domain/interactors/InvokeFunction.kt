/*
 * Registers a push token, together with its platform string, through the push repository.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.repository.PushRepository

class InvokeFunction(
  private val functions: PushRepository
) {
  suspend operator fun invoke(token: String, platform: String) {
    functions.registerToken(token, platform)
  }
}
