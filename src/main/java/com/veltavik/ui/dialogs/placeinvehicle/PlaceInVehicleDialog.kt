/*
 * Bottom sheet where the user picks a spot in a vehicle on three axes, front/middle/back,
 * left/right and floor/shelf, with one toggle group per axis. Each two-way map turns button ids
 * into axis values and back. keyOf preselects buttons from the starting value, and get converts a
 * tapped id. Every toggle change replaces placeInVehicle with a copy and reports it through
 * onTappedChoice. Confirm passes the final value to onCompleted, and cancel passes null.
 */
package com.veltavik.ui.dialogs.placeinvehicle

import android.content.Context
import com.veltavik.components.setUpBottomSheet
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.databinding.FragmentPlaceVehicleSheetBinding
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.team.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PlaceInVehicleDialog(
    context: Context,
    var placeInVehicle: PlaceInVehicle,
    val onTappedChoice: (PlaceInVehicle?) -> Unit,
    val onCompleted: (PlaceInVehicle?) -> Unit
) : BottomSheetDialog(context) {

    private val yAxisMap = ImmutableBiMap(
        R.id.front to PlaceInVehicle.Y.FRONT,
        R.id.middle to PlaceInVehicle.Y.MIDDLE,
        R.id.back to PlaceInVehicle.Y.BACK,
    )

    private val xAxisMap = ImmutableBiMap(
        R.id.left to PlaceInVehicle.X.LEFT,
        R.id.right to PlaceInVehicle.X.RIGHT,
    )

    private val zAxisMap = ImmutableBiMap(
        R.id.floor to PlaceInVehicle.Z.FLOOR,
        R.id.shelf to PlaceInVehicle.Z.SHELF,
    )

    private val layout = FragmentPlaceVehicleSheetBinding.inflate(layoutInflater)

    init {
        setContentView(layout.root)
        setUpBottomSheet()

        // When an axis is null, keyOf finds no key and the group is left unchecked.
        yAxisMap.keyOf(placeInVehicle.y)?.let(layout.vehicleTypeToggle::setCheckedId)
        xAxisMap.keyOf(placeInVehicle.x)?.let(layout.serviceToggle::setCheckedId)
        zAxisMap.keyOf(placeInVehicle.z)?.let(layout.optionsToggle::setCheckedId)

        // With no selection required, unchecking a button sends a null id, and the listeners then
        // clear that axis.
        layout.vehicleTypeToggle.setSelectionRequired(false)
        layout.serviceToggle.setSelectionRequired(false)
        layout.optionsToggle.setSelectionRequired(false)

        // The starting value is reported once, so the caller sees it before any tap.
        onTappedChoice(placeInVehicle)

        layout.vehicleTypeToggle.setListener { id ->
            placeInVehicle = placeInVehicle.copy(
                y = id?.let { yAxisMap.get(it) ?: error("Unknown button") }
            )
            onTappedChoice(placeInVehicle)
        }

        layout.serviceToggle.setListener { id ->
            placeInVehicle = placeInVehicle.copy(
                x = id?.let { xAxisMap.get(it) ?: error("Unknown button") }
            )
            onTappedChoice(placeInVehicle)
        }

        layout.optionsToggle.setListener { id ->
            placeInVehicle = placeInVehicle.copy(
                z = id?.let { zAxisMap.get(it) ?: error("Unknown button") }
            )
            onTappedChoice(placeInVehicle)
        }

        layout.confirmButton.setOnClickListener {
            // The sheet is dismissed before the callback runs.
            dismiss()
            onCompleted(placeInVehicle)
        }

        layout.cancelButton.setOnClickListener {
            dismiss()
            onCompleted(null)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen closes the sheet without calling onCompleted, so the caller gets
        // neither a value nor null on this path.
        dismiss()
    }
}
