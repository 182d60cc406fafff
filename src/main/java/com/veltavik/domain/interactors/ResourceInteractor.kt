package com.veltavik.domain.interactors

import com.veltavik.kit.extensions.dropBreadcrumb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * A base for an interactor where the main operation is to observe some data
 * source. "Resource" is a generic term meaning whatever thing the interactor
 * manages.
 *
 * @param scope A scope that will be used to efficiently share the underlying
 *   flow between multiple subscribers.
 * @param R The type of resource managed by the interactor.
 */
abstract class ResourceInteractor<R>(private val scope: CoroutineScope) {
  /**
   * Lazy, so source() runs once on first observe() rather than during construction, before
   * subclass properties are set.
   */
  private val observable by lazy {
    // replay = 1 gives new subscribers the latest value; with zero expiry, that value is dropped
    // when the last subscriber leaves.
    source().shareIn(scope, started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0), replay = 1)
  }

  /** @return A flow of resources in which each element projects that resource. */
  fun observe(): Flow<R> = observable.dropBreadcrumb()

  /** @return The underlying flow of resources that is shared between subscribers. */
  abstract fun source(): Flow<R>
}
