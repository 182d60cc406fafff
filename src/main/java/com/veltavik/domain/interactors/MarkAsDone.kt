/*
 * Records a stop as attempted by loading the active route snapshot, posting a Succeeded event, and
 * logging completion analytics. It then tries to upload the given photo, builds the updated
 * delivery, and writes the stop and its route in one transaction. If a photo was given but its
 * upload produced no URL, it hands the photo to StopPackageRepository afterwards.
 */
package com.veltavik.domain.interactors

import android.net.Uri
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.Stop
import com.veltavik.core.repository.PhotoRepository
import com.veltavik.core.repository.StopPackageRepository
import com.veltavik.core.repository.StopRepository
import com.veltavik.domain.utils.DomainUtils
import com.veltavik.domain.utils.Succeeded
import com.veltavik.kit.EventQueue
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.coroutines.binding
import com.github.michaelbull.result.get
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.Instant

class MarkAsDone(
    private val eventBus: EventQueue<DomainUtils>,
    private val eventTracking: EventTracking,
    private val getRouteSnapshot: GetActiveRouteSnapshot,
    private val workScheduler: StopPackageRepository,
    private val updateRoute: UpdateRoute,
    private val stopRepository: StopRepository,
    private val repositoryManager: Transaction,
    private val storageRepository: PhotoRepository,
) {
    suspend operator fun invoke(
        stop: Stop,
        succeeded: Boolean = true,
        signeeName: String = "",
        internalNotesByDriver: String = "",
        recipientNotesByDriver: String = "",
        state: PackageState = PackageState.DELIVERED_TO_RECIPIENT,
        uri: Uri? = null,
        location: Point? = null,
        trackedVia: TrackedViaType,
        shouldLogProof: Boolean = false
    ) = binding<Unit, AppError> {
        // bind() ends the binding block on an Err, so a failed snapshot load returns that error
        // before any event, upload or write happens.
        val activeRouteSnapshot = getRouteSnapshot(Freshness.NOT_REQUIRED).bind()
        val stopNumber = activeRouteSnapshot.stops?.displayIndexOf(stop)

        // The commit below sets tracked to true, so only the first call for an untracked stop logs
        // logStopCompleted; repeat calls skip it.
        val eventFF = !stop.tracked
        eventBus.post(Succeeded)

        if (eventFF) {
            eventTracking.logStopCompleted(stop, stopNumber, trackedVia)
        }

        // We will optimistically upload the uri immediately,
        // but if that fails for any reason we should fall back to a worker
        val photoUrl: Uri? = uri?.let {
            // The timeout is 5000 ms. Both a timeout and an Err result (get() returns null) leave
            // photoUrl null, which triggers the fallback at the end.
            withTimeoutOrNull(5000L) {
                storageRepository
                    .uploadStopPhoto(stop.id, PackageState.signature.contains(state), uri)
                    .get()
            }
        }

        // The uploaded URL goes to photoUrl, signatureUrl or both, depending on which PackageState
        // sets contain state. A state in neither set keeps both existing URLs.
        val delivery = stop.delivery.copy(
            attempt = if (succeeded) Attempt.SUCCEEDED else Attempt.FAILED,
            attemptedAt = Instant.now(),
            location = location,
            signeeName = signeeName,
            internalNotesByDriver = internalNotesByDriver,
            recipientNotesByDriver = recipientNotesByDriver,
            photoUrl = if (PackageState.photo.contains(state)) photoUrl else stop.delivery.photoUrl,
            signatureUrl = if (PackageState.signature.contains(state)) photoUrl else stop.delivery.signatureUrl,
            state = state,
        )

        // The stop update and the route update share one session, so they are committed together.
        repositoryManager.commit { session ->
            val updated = stop.copy(delivery = delivery, tracked = true)
            stopRepository.updateStop(updated, session)
            updateRoute(
                id = stop.id.routeId,
                session = session,
            )
        }

        if (shouldLogProof) {
            eventTracking.logProofOfDelivery(delivery, uri != null)
        }

        // This runs only when a uri was passed and its upload failed or timed out.
        if (uri != null && photoUrl == null) {
            workScheduler.updatePackageState(stop.id, uri, state)
        }
    }
}
