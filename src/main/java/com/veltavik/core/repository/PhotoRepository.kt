package com.veltavik.core.repository

import android.net.Uri
import com.veltavik.core.entity.StopId
import com.veltavik.kit.utils.ExceptionFactory
import com.github.michaelbull.result.Result

interface PhotoRepository {
  /**
   * Both calls report failure through the Result's ExceptionFactory.
   */
  suspend fun uploadStopPhoto(stopId: StopId, signature: Boolean, photoUri: Uri): Result<Uri, ExceptionFactory>
  suspend fun deletePhoto(url: Uri): Result<Unit, ExceptionFactory>
}
