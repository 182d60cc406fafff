/*
 * Holds the state of one delivery outcome, keyed by stop ID, success and tracking source. Every
 * other field has a default, so building a state needs only those three values. The defaults start
 * with options shown, no stop, media or loading, and the success title.
 */
package com.veltavik.ui.delivery

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.team.R

/**
 * As a data class it gets copy() and field-by-field equality, including both media URIs.
 */
data class DeliveryState(
  val stopId: StopId,
  val success: Boolean,
  val via: TrackedViaType,
  val stop: Stop? = null,
  val options: List<PackageState> = emptyList(),
  @StringRes val title: Int = R.string.delivery_successfully_title,
  val subtitle: String = "",
  val showOptions: Boolean = true,
  val showDeliveryNotes: Boolean = false,
  val showButton: Boolean = false,
  val signature: Uri? = null,
  val photo: Uri? = null,
  val showPreview: Boolean = false,
  val showPreviewPicker: Boolean = false,
  val showRecipientName: Boolean = false,
  val showDropdown: Boolean = false,
  val dropdownItem: PackageState = PackageState.FAILED_CANT_FIND_ADDRESS,
  val loading: Boolean = false,
  @DrawableRes val pickerIcon: Int = 0,
  @StringRes val pickerLabel: Int = R.string.delivery_add_signature_placeholder
) {

  /**
   * Builds a state from navigation arguments, mapping args.stop to stopId and passing success and
   * via through.
   */
  constructor(args: DeliveryArgs) : this(
    stopId = args.stop,
    success = args.success,
    via = args.via
  )
}
