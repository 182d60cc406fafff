package com.veltavik.android.work

import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopId
import com.veltavik.core.repository.StopPackageRepository

/**
 * Class that enqueues proof of delivery uploads.
 */
class UploadProofScheduler(
    private val workManager: WorkManager,
) : StopPackageRepository {

    /**
     * Cancels any requested upload for [stopId].
     */
    override fun resetPackage(stopId: StopId) {
        // The unique name must match the one built in updatePackageState and depends on
        // StopId.toString.
        workManager.cancelUniqueWork("proof-" + stopId)
    }


    /**
     * Replaces any pending upload for [stopId] with a new one.
     *
     * @see [UploadProofWorker.getData] for the input data of the worker.
     */
    override fun updatePackageState(stopId: StopId, uri: Uri, reason: PackageState) {
        // No constraints are set, so the upload runs whenever WorkManager schedules it.
        val request = OneTimeWorkRequestBuilder<UploadProofWorker>()
            .setConstraints(
                Constraints.Builder()
                    .build()
            )
            .setInputData(uri.run {
                // Input is built through getData so that the keys match what doWork reads.
                UploadProofWorker.getData(stopId = stopId, uri = uri, reason = reason)
            })
            .build()
        // Only the latest uri and reason for a stop are uploaded.
        workManager.enqueueUniqueWork(
            "proof-" + stopId,
            ExistingWorkPolicy.REPLACE, // REPLACE any pending upload for this stop
            request
        )
    }
}
