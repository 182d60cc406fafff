/*
 * Extends the shared Firestore repository manager, handing it the writer provider, logger,
 * dispatchers and Firestore instance, and forwards the read counts that manager reports to an
 * injected daily read tracker.
 */
package com.veltavik.data

import com.veltavik.analytics.tracking.FirestoreReadTracking
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.fire.AbstractFireRepositoryManager
import com.veltavik.kit.fire.FireBatchWriter
import com.veltavik.kit.logging.LogDispatcher
import com.google.firebase.firestore.FirebaseFirestore

/**
 * A subclass of [AbstractFireRepositoryManager] that bumps the registered [FirestoreReadTracking] when there are reads.
 */
class DailyTrackingRepositoryManager(
    writerProvider: javax.inject.Provider<FireBatchWriter>,
    logger: LogDispatcher,
    dispatcherProvider: Dispatchers,
    firestore: FirebaseFirestore,
    private val dailyTracking: FirestoreReadTracking,
) : AbstractFireRepositoryManager(writerProvider, logger, dispatcherProvider, firestore) {

    /**
     * Adds no handling of its own: the count is passed on unchanged.
     */
    override fun reportReads(count: Int) {
        dailyTracking.addFirestoreReads(count)
    }
}
