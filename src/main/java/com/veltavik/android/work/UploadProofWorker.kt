package com.veltavik.android.work

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.GetActiveTeam
import com.veltavik.domain.interactors.UploadProof
import com.veltavik.kit.exceptions.WorkOutOfDateException
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.get
import com.github.michaelbull.result.unwrap
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

/**
 * A Worker that uploads proof of delivery for a stop.
 */
class UploadProofWorker(
    appContext: Context,
    private val workerParameters: WorkerParameters,
    private val uploadProof: UploadProof,
    private val logger: LogDispatcher,
    private val getActiveTeam: GetActiveTeam,
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Obtain the data required for all subsequent api calls
        val stopId = workerParameters.inputData.readStopId(KEY_STOP_ID)!!
        val uri = workerParameters.inputData.readUri(KEY_URI)!!
        // An unknown enum name is caught here and becomes null, and the !! then throws.
        val reason = try {
            workerParameters.inputData.getString(KEY_REASON)?.let { PackageState.valueOf(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }!!

        // If this worker was enqueued for this specific team route id, then use that, otherwise,
        // default to the active team, if possible.
        val maybeTeamStopId = stopId.run {
            // Team routes are used exactly as enqueued.
            if (routeId.isTeam) return@run stopId
            // Cached team state is accepted, and get() yields null when the lookup fails.
            val teamState = getActiveTeam.get(Freshness.NOT_REQUIRED).get()
            if (teamState is GetActiveTeam.ActiveTeamState.Active) {
                copy(
                    routeId = RouteId.createTeamRoute(
                        teamId = teamState.team.id,
                        routeId = routeId.id,
                    )
                )
            } else if (teamState == null || teamState == GetActiveTeam.ActiveTeamState.NoTeam) {
                logger.log("Failed to find team for work")
                // Retry rather than upload without a team, because a team may become known later.
                return Result.retry()
            } else {
                // Any other team state keeps the personal route unchanged.
                return@run stopId
            }
        }

        return try {
            uploadProof(maybeTeamStopId, uri, reason).unwrap()
            Result.success()
        } catch (e: FileNotFoundException) {
            // "No file exists for the given URI or the calling process does not have permission
            // to access it" so we have to drop work as the file has been removed
            Result.failure()
        } catch (e: WorkOutOfDateException) {
            // Stale work is dropped rather than retried.
            Result.failure()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is neither logged nor turned into a retry.
            throw e
        } catch (e: Exception) {
            // Other exceptions are logged and retried
            logger.logException(e)
            Result.retry()
        }
    }

    /**
     * These keys are shared by getData and doWork and must stay in step with each other.
     */
    companion object InputFactory {

        private const val KEY_STOP_ID = "stop_id"
        private const val KEY_URI = "uri"
        private const val KEY_REASON = "reason"

        /**
         * The reason is stored by enum name and read back with valueOf, so renaming a PackageState
         * constant breaks work that is already queued.
         */
        fun getData(stopId: StopId, uri: Uri, reason: PackageState): Data {
            return Data.Builder()
                .putStopId(KEY_STOP_ID, stopId)
                .putUri(KEY_URI, uri)
                .putEnum(KEY_REASON, reason)
                .build()
        }
    }
}
