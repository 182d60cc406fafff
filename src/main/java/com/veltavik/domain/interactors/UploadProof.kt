/*
 * Uploads a proof file for a stop and records its remote uri on the stop. If the fetched stop's
 * delivery state differs from the given one, the file is deleted and nothing is uploaded;
 * otherwise upload, stop update and local delete run in that order.
 */
package com.veltavik.domain.interactors

import android.net.Uri
import com.veltavik.core.di.FileManager
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopId
import com.veltavik.core.errors.WorkOutOfDateExceptionFactory
import com.veltavik.core.repository.PhotoRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding

class UploadProof(
  private val storageRepository: PhotoRepository,
  private val getStop: StopFetcher,
  private val updateStop: UpdateStop,
  private val fileManager: FileManager,
) {
  /**
   * Each bind() yields the Ok value or ends the call with that Err, so a failed fetch or upload
   * keeps the local file.
   */
  suspend operator fun invoke(stopId: StopId, uri: Uri, packageState: PackageState): Result<Any, AppError> = binding {
    val stop = getStop.fetch(stopId, Freshness.SERVER_OR_FALLBACK).bind()
    if (stop.delivery.state != packageState) {
      fileManager.deleteFile(uri) // The stop moved on, so the local file is no longer needed
      return@binding WorkOutOfDateExceptionFactory
    }

    // Uploads the file and gets back the remote uri
    val uploadedUri = storageRepository.uploadStopPhoto(
      stopId = stopId,
      signature = packageState in PackageState.signature,
      photoUri = uri
    ).bind()

    // The state picks the field: one in both photo and signature sets updates both, one in neither
    // keeps both old urls.
    val delivery = stop.delivery.copy(
      photoUrl = when (packageState) {
        in PackageState.photo -> uploadedUri
        else -> stop.delivery.photoUrl
      },
      signatureUrl = when (packageState) {
        !in PackageState.signature -> stop.delivery.signatureUrl
        else -> uploadedUri
      }
    )

    updateStop(stop.copy(delivery = delivery), optimize = false)

    // Deletes the local file after uploading
    fileManager.deleteFile(uri)
  }
}
