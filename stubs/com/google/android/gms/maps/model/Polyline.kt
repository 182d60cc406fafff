/**
 * Stand-in for Google Maps' PolylineOptions, Polyline, Cap, RoundCap and JointType
 * (play-services-maps needs Google Play services and its renderer, which this machine lacks): a
 * polyline is a list of points drawn by the stand-in map view as a stroked path below the markers.
 */
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

/** How a line end is drawn; without a cap the line stops square at its end point. */
abstract class Cap

class RoundCap : Cap()

object JointType {
    const val DEFAULT = 0
    const val ROUND = 2
}

class PolylineOptions {
    internal var widthValue = 10f
    internal var startCapValue: Cap? = null
    internal var endCapValue: Cap? = null
    internal var jointTypeValue = JointType.DEFAULT

    /** Stroke width in pixels. */
    fun width(width: Float): PolylineOptions = apply { widthValue = width }

    fun startCap(cap: Cap): PolylineOptions = apply { startCapValue = cap }

    fun endCap(cap: Cap): PolylineOptions = apply { endCapValue = cap }

    fun jointType(type: Int): PolylineOptions = apply { jointTypeValue = type }
}

class Polyline internal constructor(private val map: GoogleMap, options: PolylineOptions) {
    internal val startCap = options.startCapValue
    internal val endCap = options.endCapValue
    internal val jointType = options.jointTypeValue

    /** The points as last set; the view draws from this list without copying. */
    internal var pointList: List<LatLng> = emptyList()
        private set

    /** Lines with a higher zIndex are drawn above; all lines are drawn below the markers. */
    var zIndex: Float by map.redrawing(0f)

    /** ARGB colour; opaque black until set. */
    var color: Int by map.redrawing(0xFF000000.toInt())

    /** Stroke width in pixels. */
    var width: Float by map.redrawing(options.widthValue)

    /** Reading gives a copy; setting copies the given list. */
    var points: List<LatLng>
        get() = pointList.toList()
        set(value) {
            pointList = value.toList()
            map.invalidate()
        }

    fun remove() {
        map.removePolyline(this)
    }
}
