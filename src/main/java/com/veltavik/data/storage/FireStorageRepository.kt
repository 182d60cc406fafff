/*
 * Uploads stop photos and signatures to Firebase Storage and deletes stored files by URL,
 * returning Result values instead of throwing. An upload builds a team-scoped path, stores the
 * file through putFile and returns its download URL. Storage failures from both paths go through
 * toAppError.
 */
package com.veltavik.data.storage

import android.net.Uri
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopId
import com.veltavik.core.repository.PhotoRepository
import com.veltavik.data.awaitCancellable
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.NetworkError
import com.veltavik.kit.utils.NotAuthenticatedError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class FireStorageRepository(
  private val firebaseStorage: FirebaseStorage
) : PhotoRepository {
  /**
   * Error code -13021 becomes NotAuthenticatedError, and -13040 is rethrown as
   * CancellationException rather than returned. Any other code becomes NetworkError wrapping the
   * exception's cause, or the exception itself when there is no cause.
   */
  private fun StorageException.toAppError(): AppError =
    when (errorCode) {
      -13021 -> NotAuthenticatedError
      -13040 -> throw CancellationException()
      else -> NetworkError(cause ?: this)
    }
  
  override suspend fun uploadStopPhoto(
    id: StopId,
    isSignature: Boolean,
    uri: Uri
  ): Result<Uri, AppError> {
    // Only team collections are accepted; any other collection throws IllegalArgumentException
    // instead of returning Err.
    val teamId = id.routeId.collection.let {
      (it as? RouteCollection.Team)?.teamId ?: throw IllegalArgumentException()
    }
    val filename = if (isSignature) "signature.png" else "photo.jpg"
    // For example, team t1, route r1, stop s1 and isSignature true give
    // teams/t1/routes/r1/stops/s1/signature.png.
    return putFile(
      path = "teams/" + teamId +
        "/routes/${id.routeId.id}/stops/${id.id}/$filename",
      uri = uri
    )
  }

  override suspend fun deletePhoto(uri: Uri): Result<Unit, AppError> =
    try {
      firebaseStorage.getReferenceFromUrl(uri.toString())
        .delete()
        .await()
      Ok(Unit)
    } catch (e: StorageException) {
      Err(e.toAppError())
    }

  suspend fun putFile(path: String, uri: Uri): Result<Uri, AppError> =
    try {
      val ref = firebaseStorage.getReference(path)
      // The download URL is requested only after the upload completes; exceptions other than
      // StorageException propagate.
      ref.putFile(uri).awaitCancellable()
      val downloadUrl = ref.downloadUrl.await()
      Ok(downloadUrl)
    } catch (e: StorageException) {
      Err(e.toAppError())
    }
}
