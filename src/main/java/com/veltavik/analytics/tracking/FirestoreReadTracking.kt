/*
 * Accumulates Firestore read counts in a preference-backed counter. When the inherited daily
 * throttle resets, the current total goes to both event tracking and user tracking.
 */
package com.veltavik.analytics.tracking

import com.veltavik.kit.analytics.tracking.event.DailyTrackingThrottle
import com.veltavik.kit.prefs.IntPreference
import com.veltavik.kit.prefs.PreferencesStore

class FirestoreReadTracking(
  prefDataSource: PreferencesStore,
  private val trackingDataSource: PreferencesStore,
  private val userTracking: UserTracking,
  private val eventTracking: EventTracking
) : DailyTrackingThrottle(prefDataSource, trackingDataSource) {

  /**
   * Stored in trackingDataSource under firestore_reads, with 0 as its starting value.
   */
  private val firestoreReadsStore = IntPreference(trackingDataSource, "firestore_reads", 0)
  private var firestoreReads by firestoreReadsStore

  override fun onReset() {
    eventTracking.logDailyFirestoreUsage(firestoreReads)
    userTracking.logFirestoreReads(firestoreReads)
  }

  /**
   * Synchronized so that concurrent callers cannot lose counts in the read-modify-write. The count
   * is added before resetIfDue, so a due reset reports it.
   */
  @Synchronized
  fun addFirestoreReads(count: Int) {
    firestoreReads += count
    resetIfDue()
  }
}
