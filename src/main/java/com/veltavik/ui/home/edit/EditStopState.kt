/*
 * UI state for editing one stop. It is built from EditStopArgs with the stop not yet loaded and
 * the display fields at their empty defaults.
 */
package com.veltavik.ui.home.edit

import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId

data class EditStopState(
    val id: StopId,
    val stop: Stop? = null,
    val hasAddedIndicator: Boolean,
    val hasUpdatedIndicator: Boolean,
    val showStatus: Boolean = false,
    val showAddress: Boolean = false,
    val addressLine2: String = "",
    val canAnimateChanges: Boolean = false,
    val statusLabel: String = "",
    val showRemove: Boolean,
) {

    /**
     * False while stop is null or has no place in vehicle. It is set at construction, so copy()
     * computes it again.
     */
    val vehicleActive = stop?.placeInVehicle?.isPresent == true

    constructor(args: EditStopArgs) : this(
        id = args.stop,
        hasAddedIndicator = args.showAdded,
        hasUpdatedIndicator = args.hasUpdatedIndicator,
        showRemove = args.showRemove,
    )
}
