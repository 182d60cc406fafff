/*
 * Declares suspending photo operations: uploading a photo for a stop, with a signature flag, which
 * yields a Uri, and deleting a photo by its Uri.
 */
package com.veltavik.core.repository

import android.net.Uri
import com.veltavik.core.entity.StopId
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result

interface PhotoRepository {
  /**
   * Both calls report failure through the Result's AppError.
   */
  suspend fun uploadStopPhoto(stopId: StopId, signature: Boolean, photoUri: Uri): Result<Uri, AppError>
  suspend fun deletePhoto(url: Uri): Result<Unit, AppError>
}
