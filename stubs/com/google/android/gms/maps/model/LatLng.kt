/**
 * Stand-in for Google Maps' LatLng, LatLngBounds and CameraPosition (play-services-maps needs
 * Google Play services and its renderer, which this machine lacks): plain value classes for a
 * point in degrees, a south-west/north-east box and a camera target with its zoom level.
 */
package com.google.android.gms.maps.model

/** A point in degrees; the fields are plain Java fields, so Java reads `latLng.latitude`. */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** A box from [southwest] to [northeast]; a west edge east of the east edge crosses 180°. */
data class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    /** Degrees of longitude covered, going east from the west edge. */
    internal val longitudeSpan: Double
        get() = (northeast.longitude - southwest.longitude).let { if (it < 0) it + 360 else it }

    val center: LatLng
        get() {
            val lng = southwest.longitude + longitudeSpan / 2
            return LatLng((southwest.latitude + northeast.latitude) / 2, if (lng > 180) lng - 360 else lng)
        }
}

/** Where the camera looks ([target], the centre of the padded map area) and its [zoom] level. */
data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
