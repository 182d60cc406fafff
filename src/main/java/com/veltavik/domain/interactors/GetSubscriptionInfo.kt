/*
 * Turns each emission of the user stream into a new subscription lookup, exposed as a nullable
 * resource flow; a failed lookup result becomes null through get, and a newer user cancels any
 * lookup still running.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.SubscriptionInfo
import com.veltavik.core.settings.CurrentUserRepository
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest

class GetSubscriptionInfo(
  scope: CoroutineScope,
  private val user: GetUser,
  private val subscriptionProvider: CurrentUserRepository
) : ResourceInteractor<SubscriptionInfo?>(scope) {

  override fun source(): Flow<SubscriptionInfo?> {
    // Failures while loading are swallowed so the flow keeps going quietly
    return user.observe().mapLatest { subscriptionProvider.fetchCurrentUser().get() }.catch { }
  }

  /**
   * One-shot lookup that returns the repository's result unchanged, so the caller sees the error
   * case that source turns into null.
   */
  suspend fun fetchSubscriptionInfo(freshness: Freshness) =
    subscriptionProvider.fetchCurrentUser()
}
