/*
 * Parcelable arguments for the stop editor. EditStopState maps them into its starting state, and
 * removal is shown by default.
 */
package com.veltavik.ui.home.edit

import android.os.Parcelable
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditStopArgs(
    val stop: StopId,
    val hasUpdatedIndicator: Boolean,
    val showAdded: Boolean,
    val showRemove: Boolean = true
) : Parcelable
