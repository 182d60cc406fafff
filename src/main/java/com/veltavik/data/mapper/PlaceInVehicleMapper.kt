/*
 * Converts a vehicle location between a map with "x", "y" and "z" string entries and
 * PlaceInVehicle, each axis using its own two-way table.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiConverter

class PlaceInVehicleMapper : BiConverter<Map<String, Any?>, PlaceInVehicle> {

    private val xMap = ImmutableBiMap<String, PlaceInVehicle.X>(
        "left" to PlaceInVehicle.X.LEFT,
        "right" to PlaceInVehicle.X.RIGHT
    )

    private val yMap = ImmutableBiMap<String, PlaceInVehicle.Y>(
        "front" to PlaceInVehicle.Y.FRONT,
        "middle" to PlaceInVehicle.Y.MIDDLE,
        "back" to PlaceInVehicle.Y.BACK
    )

    private val zMap = ImmutableBiMap<String, PlaceInVehicle.Z>(
        "floor" to PlaceInVehicle.Z.FLOOR,
        "shelf" to PlaceInVehicle.Z.SHELF
    )

    override fun convert(input: Map<String, Any?>): PlaceInVehicle {
        // Each axis is resolved on its own, so an absent or unknown entry leaves only that axis
        // empty while the others still convert.
        val x = xMap[input["x"]]
        val y = yMap[input["y"]]
        val z = zMap[input["z"]]

        return PlaceInVehicle(x, y, z)
    }

    /**
     * Keys are written for all three axes, and an unset axis is stored as a null value.
     */
    override fun reverse(output: PlaceInVehicle): Map<String, Any?> =
        mapOf(
            "x" to output.x?.let(xMap::keyOf),
            "y" to output.y?.let(yMap::keyOf),
            "z" to output.z?.let(zMap::keyOf)
        )
}
