/*
 * Undoes a stop's completion by clearing its delivery and resetting its route in one transaction,
 * then posting Failed, resetting its package and deleting its stored images under a time cap.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Delivery
import com.veltavik.core.entity.Stop
import com.veltavik.core.repository.PhotoRepository
import com.veltavik.core.repository.StopPackageRepository
import com.veltavik.core.repository.StopRepository
import com.veltavik.domain.utils.DomainUtils
import com.veltavik.domain.utils.Failed
import com.veltavik.kit.EventQueue
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class UndoMarkAsDone(
  private val eventBus: EventQueue<DomainUtils>,
  private val storageRepository: PhotoRepository,
  private val logger: LogDispatcher,
  private val workScheduler: StopPackageRepository,
  private val updateRoute: UpdateRoute,
  private val stopRepository: StopRepository,
  private val repositoryManager: Transaction,
) {
  suspend operator fun invoke(stop: Stop) {
    repositoryManager.commit { session ->
      val reset = stop.copy(delivery = Delivery())
      stopRepository.updateStop(reset, session)

      updateRoute(stop.id.routeId, resetCompleted = true, session = session)
    }

    // This is reached only after commit returns without throwing.
    eventBus.post(Failed)
    workScheduler.resetPackage(stop.id)

    try {
      // Both deletions share one 3000 ms cap, so a timeout during the photo skips the signature.
      withTimeout(3000L) {
        stop.delivery.photoUrl?.let { photoUrl ->
          storageRepository.deletePhoto(photoUrl)
        }
        stop.delivery.signatureUrl?.let { signatureUrl ->
          storageRepository.deletePhoto(signatureUrl)
        }
      }
    } catch (e: TimeoutCancellationException) {
      // The deletions ran past the cap, but the undo itself succeeded, so only log it.
      logger.logException(e)
    } catch (e: CancellationException) {
      // This rethrows outer cancellation, and must follow the timeout catch because
      // TimeoutCancellationException is a subclass.
      throw e
    } catch (e: Exception) {
      // Deleting the stored photos failed, but the undo itself succeeded, so only log it.
      logger.logException(e)
    }
  }
}
