package com.veltavik.core.settings

import com.veltavik.core.entity.SubscriptionInfo
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result

/**
 * Repository for fetching the current user's subscription information.
 */
interface CurrentUserRepository {
  /**
   * Returns the current subscription information.
   */
  suspend fun fetchCurrentUser(): Result<SubscriptionInfo, out AppError>
}
