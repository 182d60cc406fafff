package com.veltavik.domain.interactors

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.repository.PushRepository
import javax.inject.Inject

class CancelSubscription @Inject constructor(
  private val functions: PushRepository,
  private val eventTracking: EventTracking
) {
  /**
   * Returns the repository's isRegistered result; true logs a cancellation, false a failed cancel.
   */
  suspend operator fun invoke(): Boolean {
    val result = functions.isRegistered()

    if (result) {
      eventTracking.logCanceledSubscription()
    } else {
      eventTracking.logFailedToCancelSubscription()
    }

    return result
  }
}
