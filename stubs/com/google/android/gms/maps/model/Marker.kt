/**
 * Stand-in for Google Maps' MarkerOptions and Marker (play-services-maps needs Google Play services
 * and its renderer, which this machine lacks): a marker is a point with an optional icon, drawn by
 * the stand-in map view with the icon's bottom centre on the point. Changes redraw the map.
 */
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class MarkerOptions {
    internal var positionValue: LatLng? = null
    internal var iconValue: BitmapDescriptor? = null

    fun position(latLng: LatLng): MarkerOptions = apply { positionValue = latLng }

    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { iconValue = icon }
}

class Marker internal constructor(
    private val map: GoogleMap,
    position: LatLng,
    internal var iconDescriptor: BitmapDescriptor?,
) {
    /** Any object the app wants to keep with the marker; not drawn. */
    var tag: Any? = null

    /** Markers with a higher zIndex are drawn above, and hit first by taps. */
    var zIndex: Float by map.redrawing(0f)

    var position: LatLng by map.redrawing(position)

    /** A null icon draws the marker as a dot. */
    fun setIcon(icon: BitmapDescriptor?) {
        iconDescriptor = icon
        map.invalidate()
    }

    /** Takes the marker off the map; setting its fields afterwards has no visible effect. */
    fun remove() {
        map.removeMarker(this)
    }
}
