package com.veltavik.kit.utils

import com.veltavik.kit.entity.Point
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object GeoUtils {

    /**
     * Calculates the distance between two points in the Euclidean plane!
     * Note it gives distance in the units of latitude and/or longitude!
     * Do not use to compute distance between points. For that, use @haversineDistance
     */
    fun planarDistance(p1: Point, p2: Point) = sqrt((p1.latitude - p2.latitude).pow(2) + (p1.longitude - p2.longitude).pow(2))

    /**
     * Get distance between two points along the earth's surface.
     * Distance is in meters.
     */
    fun haversineDistance(p1: Point, p2: Point): Float {
        // Mean earth radius in meters; one degree of latitude comes out near 111,195 m.
        val earthRadius = 6371000.0
        val latDistance = Math.toRadians((p1.latitude - p2.latitude))
        val lonDistance = Math.toRadians((p1.longitude - p2.longitude))
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(Math.toRadians(p2.latitude)) * cos(Math.toRadians(p1.latitude)) *
                sin(lonDistance / 2) * sin(lonDistance / 2)
        // a stays within 0 to 1, and the atan2 form keeps c well defined near both ends of that
        // range.
        val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
        return (earthRadius * c).toFloat()
    }
}
