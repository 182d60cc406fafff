/**
 * Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory (play-services-maps needs Google
 * Play services and its renderer, which this machine lacks): a camera move is either a fixed
 * target and zoom, or a box to fit, which the map works out from its view size and padding.
 */
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** Exactly one of [position] and [bounds] is set; [padding] (pixels) goes with [bounds]. */
class CameraUpdate internal constructor(
    internal val position: CameraPosition?,
    internal val bounds: LatLngBounds?,
    internal val padding: Int,
)

object CameraUpdateFactory {
    /** Fits [bounds] inside the padded map area, less [padding] pixels on every side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate(null, bounds, padding)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate(CameraPosition(latLng, zoom), null, 0)

    @JvmStatic
    fun newCameraPosition(position: CameraPosition): CameraUpdate = CameraUpdate(position, null, 0)
}
