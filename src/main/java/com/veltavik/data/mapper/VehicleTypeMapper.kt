/*
 * Maps the stored strings "car", "truck", "bike" and "small_truck" to VehicleType values and back
 * through one fixed two-way table.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class VehicleTypeMapper : BiMapAdapter<String, VehicleType>(
    biMap = ImmutableBiMap(
        "car" to VehicleType.CAR,
        "truck" to VehicleType.TRUCK,
        "bike" to VehicleType.BIKE,
        "small_truck" to VehicleType.SMALL_TRUCK
    )
)
