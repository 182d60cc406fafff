/*
 * Runs a delivery-outcome screen: it loads the stop from local storage, lets the driver pick a
 * package state, captures proof (a signature or a photo) into a file URI from the file manager,
 * and then submits it through markAsDone. The mutable fields packageState, attachmentUri and
 * attachmentReady carry the flow, and updateState rebuilds every visible flag from them after each
 * change. startProof sets the state, then triggerProofIntent allocates a URI and emits an
 * OpenIntent event. The result returns through onActivityResult, which compresses the file before
 * marking it ready.
 */
package com.veltavik.ui.delivery

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.background.navigation.NavigationService
import com.veltavik.core.di.FileManager
import com.veltavik.core.entity.PackageState
import com.veltavik.domain.interactors.StopFetcher
import com.veltavik.domain.interactors.MarkAsDone
import com.veltavik.kit.entity.Point
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.requireArgs
import com.veltavik.kit.utils.BitmapUtils
import com.veltavik.team.R
import com.veltavik.ui.delivery.signature.SignatureActivity
import com.veltavik.utils.AppIntentProvider
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

class DeliveryViewModel(
  handle: SavedStateHandle,
  private val application: Application,
  private val fileManager: FileManager,
  private val markAsDone: MarkAsDone,
  private val locationProvider: LocationProvider,
  private val appIntentProvider: AppIntentProvider,
  private val getStop: StopFetcher,
  private val bitmapUtils: BitmapUtils,
) : CircuitViewModel<DeliveryState, DeliveryAction>(handle) {

  /**
   * Null means no option is chosen yet, so updateState shows the option list and hides the notes
   * and the submit button.
   */
  private var packageState: PackageState? = null
  /**
   * Set only after onActivityResult has compressed the file; it switches the UI from the picker to
   * the preview.
   */
  private var attachmentReady: Boolean = false
  private var attachmentUri: Uri? = null
  /**
   * Once true, onCleared keeps the attachment file that was passed to markAsDone.
   */
  private var submitting: Boolean = false
  private var location: Point? = null
  private var requiresProof: Boolean = true

  override fun createInitialState(savedState: SavedStateHandle): DeliveryState {
    return DeliveryState(savedState.requireArgs())
  }

  init {
    // currentState here is the one built by createInitialState from the screen arguments.
    requiresProof = currentState.success

    launch {
      // A failed local lookup dismisses the screen; on success, the stop supplies the subtitle
      // through updateState.
      when (val getStopResult = getStop.fetch(currentState.stopId, Freshness.LOCAL)) {
        is Ok -> {
          reduceState { copy(stop = getStopResult.value) }
          updateState()
        }
        is Err -> sendEvent(DeliveryAction.Dismiss)
      }
    }
  }

  fun getApplication(): Application = application

  /**
   * Any other result code, such as backing out of the camera, deletes the pending file and resets
   * the attachment fields.
   */
  fun onActivityResult(resultCode: Int) {
    if (resultCode == Activity.RESULT_OK) {
      launch {
        // Nothing happens if the URI was cleared before the result arrived.
        val attachmentUri = attachmentUri ?: return@launch
        // Rewrites the file at the URI through compressImageStream, bounded by MAX_SIZE.
        fileManager.applyTransformation(attachmentUri) { input, output ->
          bitmapUtils.compressImageStream(input, MAX_SIZE, output)
        }
        attachmentReady = true
        updateState()
      }
    } else {
      clearAttachment()
    }
  }

  /**
   * Returns true only when a chosen state was undone and the option list is shown again, and false
   * when there was nothing to cancel.
   */
  fun cancelRequest(): Boolean {
    return if (packageState != null) {
      packageState = null
      clearAttachment()
      updateState()
      true
    } else {
      false
    }
  }

  fun reset() {
    clearAttachment()
    updateState()
  }

  fun cancel() {
    cancelRequest()
  }

  fun startProof(reason: PackageState) {
    packageState = reason
    updateState()
    triggerProofIntent()
  }

  /**
   * The old file is deleted first, so triggerProofIntent can allocate a fresh URI.
   */
  fun restartProof() {
    clearAttachment()
    triggerProofIntent()
    updateState()
  }

  private fun launchCamera() {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      .putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri)
    sendEvent(DeliveryAction.OpenIntent(intent))
  }

  private fun launchSignature() {
    val intent = Intent(application, SignatureActivity::class.java)
      .putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri)
    sendEvent(DeliveryAction.OpenIntent(intent))
  }

  fun tappedSubmit(
    internalNotes: String,
    signeeName: String,
    notesForRecipient: String,
  ) {
    launch {
      // loading is set before the null checks, so a missing stop or state ends the coroutine
      // without a dismiss.
      reduceState { copy(loading = true) }
      submitting = true

      val stop = currentState.stop ?: return@launch
      val packageState = packageState ?: return@launch

      markAsDone(
        stop,
        requiresProof,
        signeeName,
        internalNotes,
        notesForRecipient,
        packageState,
        attachmentUri,
        location,
        currentState.via,
        true,
      )

      // Entries from the chathead or a notification also start a force-stop service intent before
      // dismissing.
      when (currentState.via) {
        TrackedViaType.CHATHEAD, TrackedViaType.NOTIFICATION -> {
          application.startService(appIntentProvider.createForceStopIntent())
        }
        else -> Unit
      }

      sendEvent(DeliveryAction.Dismiss)
    }
  }

  override fun onCleared() {
    super.onCleared()
    if (!submitting) {
      clearAttachment()
    }
  }

  private fun clearAttachment() {
    // Deletion errors are swallowed, so the fields are reset either way.
    attachmentUri?.let { runCatching { fileManager.deleteFile(it) } }
    attachmentReady = false
    attachmentUri = null
  }

  private fun triggerProofIntent() {
    // The URI is allocated before the branch, which is why the else branch must clear it again.
    attachmentUri = fileManager.getUri()
    NavigationService.stop(application)

    // The signature set is checked first, so a state found in both sets opens the signature
    // screen.
    when (packageState) {
      in PACKAGE_STATES_FOR_SIGNATURE -> launchSignature() // Launch signature activity
      in PACKAGE_STATES_FOR_CAMERA -> launchCamera() // Launch camera immediately
      else -> {
        clearAttachment() // no proof of delivery required
        return
      }
    }

    // Fetch location in the background
    launch {
      // The point is stored for tappedSubmit; if submit runs before it arrives, location stays
      // null.
      location = locationProvider.getCurrentPoint(10000L)
    }
  }

  private fun updateState() {
    reduceState {
      copy(
        title = when {
          // For example, a chosen state on a success screen shows the proof title, and a failed
          // screen always shows the failed title.
          packageState != null && success -> R.string.proof_of_delivery_delivery
          success -> R.string.delivery_successfully_title
          else -> R.string.delivery_failed_title
        },
        options = if (success) {
          PackageState.success.toList()
        } else {
          PackageState.failed.toList()
        },
        subtitle = stop?.address?.line1.orEmpty(),
        showOptions = packageState == null,
        showDeliveryNotes = packageState != null,
        showButton = packageState != null,
        signature = if (packageState in PACKAGE_STATES_FOR_SIGNATURE && attachmentReady) attachmentUri else null,
        photo = if (packageState in PACKAGE_STATES_FOR_CAMERA && attachmentReady) attachmentUri else null,
        showPreview = attachmentReady,
        showPreviewPicker = !attachmentReady && packageState in PACKAGE_STATES_FOR_ATTACHMENT,
        showRecipientName = packageState in PACKAGE_STATES_FOR_SIGNATURE,
        showDropdown = packageState in PACKAGE_STATES_FOR_DROPDOWN,
        dropdownItem = packageState ?: PackageState.FAILED_CANT_FIND_ADDRESS,
        pickerLabel = if (packageState in PACKAGE_STATES_FOR_CAMERA) R.string.delivery_add_photo_placeholder else R.string.delivery_add_signature_placeholder,
        pickerIcon = if (packageState in PACKAGE_STATES_FOR_CAMERA) R.drawable.photo_camera_24px else R.drawable.sign,
      )
    }
  }

  companion object {
    private const val MAX_SIZE = 1024

    /**
     * These getters read the PackageState sets again on every access.
     */
    private val PACKAGE_STATES_FOR_ATTACHMENT
      get() = PackageState.attachment

    private val PACKAGE_STATES_FOR_SIGNATURE
      get() = PackageState.signature

    private val PACKAGE_STATES_FOR_CAMERA
      get() = PackageState.photo

    private val PACKAGE_STATES_FOR_DROPDOWN
      get() = PackageState.failed
  }
}
