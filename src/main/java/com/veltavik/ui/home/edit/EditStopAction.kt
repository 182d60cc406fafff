/*
 * Actions the edit-stop screen emits: dismiss it, or open place-in-vehicle with the given
 * arguments.
 */
package com.veltavik.ui.home.edit

import com.veltavik.core.entity.PlaceInVehicle

sealed class EditStopAction {
    object Dismiss : EditStopAction()
    data class OpenPlaceInVehicle(
        val args: PlaceInVehicle,
    ) : EditStopAction()
}
