package com.veltavik.core.extensions

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops
import com.veltavik.kit.utils.PointBounds

/**
 * Adds the point of the given address to the bounds.
 */
fun PointBounds.includeAddress(address: Address) {
    // Addresses without a point are skipped, leaving the bounds unchanged.
    address.geocodedPoint?.let { matchPoint ->
        extend(matchPoint)
    }
}

/**
 * Adds the point of the given stop's address to the bounds.
 */
fun PointBounds.includeStop(stop: Stop) {
    includeAddress(stop.address)
}

/**
 * Includes all stops' addresses in Stops into the bounds.
 */
fun PointBounds.includeStops(stops: Stops) {
    // Optional start and end are included when present, then every waypoint.
    stops.start?.let { includeAddress(it.address) }
    stops.end?.let { includeAddress(it.address) }
    stops.waypoints.forEach { includeAddress(it.address) }
}
