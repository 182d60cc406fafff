package com.veltavik.analytics.tracking

import com.veltavik.kit.analytics.dispatch.AttributeDispatcher
import com.veltavik.kit.analytics.dispatch.AttributeReceiver

/**
 * Sends values for the current user to all receivers
 */
class UserTracking(
  receivers: Set<AttributeReceiver>,
) : AttributeDispatcher(receivers) {
  fun logOptimizedStops(stops: Int) = notifySetAttribute("Optimized stops", stops)
  /**
   * Reads go out as increments, so MelviNiaChat, whose increment handler is empty, never receives
   * them.
   */
  fun logFirestoreReads(reads: Int) = notifyIncrementAttribute("firestore_reads", reads)
  fun logFromReferral() = notifySetAttribute("from_referral", true)
  fun logVisitedSettings() = notifySetAttribute("visited_settings", true)
}
