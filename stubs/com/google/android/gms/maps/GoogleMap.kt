/**
 * Stand-in for Google Maps' GoogleMap, UiSettings and OnMapReadyCallback (play-services-maps needs
 * Google Play services and its renderer, which this machine lacks): the map's state (camera,
 * padding, markers, polylines, listeners) for the stand-in view in [SupportMapFragment] to draw.
 * Callbacks and listeners run on the main thread.
 */
package com.google.android.gms.maps

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.math.log2
import kotlin.math.min
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

/** The on-map controls; the stand-in keeps the settings but draws no controls. */
class UiSettings {
    var isCompassEnabled = true
    var isMapToolbarEnabled = true
    var isZoomControlsEnabled = true
}

class GoogleMap internal constructor() {
    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMarkerClickListener {
        /** Returning true consumes the tap; false passes it on to the map click listener. */
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_HYBRID = 4
        internal const val MIN_ZOOM = 2f
        internal const val MAX_ZOOM = 21f
    }

    private val handler = Handler(Looper.getMainLooper())

    /** The view drawing this map; null while the fragment has no view. */
    internal var view: StandInMapView? = null
        set(value) {
            field = value
            if (isLaidOut()) onViewSized()
        }

    internal var target = LatLng(0.0, 0.0)
        private set
    internal var zoom = MIN_ZOOM
        private set
    internal val padding = Rect()
    internal val markers = mutableListOf<Marker>()
    internal val polylines = mutableListOf<Polyline>()
    internal var markerClickListener: OnMarkerClickListener? = null
        private set
    internal var mapClickListener: OnMapClickListener? = null
        private set
    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var loadedCallback: OnMapLoadedCallback? = null

    /** A bounds update made before the view had a size; applied once it has one. */
    private var pendingUpdate: CameraUpdate? = null

    val uiSettings = UiSettings()

    /** One of the MAP_TYPE constants; the stand-in shows it as the background tint. */
    var mapType: Int by redrawing(MAP_TYPE_NORMAL)

    /** Shows the device's last known location as a blue dot, when location permission is held. */
    var isMyLocationEnabled: Boolean = false
        set(value) {
            field = value
            view?.updateLocationUpdates()
        }

    val cameraPosition: CameraPosition
        get() = CameraPosition(target, zoom)

    /** Called once, after the view has been laid out with a size; null clears it. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        loadedCallback = callback
        if (callback != null && isLaidOut()) postLoaded(callback)
    }

    /** The map area is the view less these pixels; the camera target sits at its centre. */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        invalidate()
    }

    /** The stand-in draws no styles: the style is taken and has no effect. */
    fun setMapStyle(style: MapStyleOptions?): Boolean = true

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        moveStartedListener = listener
    }

    /** Moves at once; a bounds update before the view has a size waits for the first layout. */
    fun moveCamera(update: CameraUpdate) {
        moveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        pendingUpdate = if (apply(update)) null else update
        invalidate()
    }

    /** The stand-in does not animate: the same as [moveCamera]. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker? {
        val position = requireNotNull(options.positionValue) { "MarkerOptions has no position" }
        return Marker(this, position, options.iconValue).also {
            markers += it
            invalidate()
        }
    }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(this, options).also {
        polylines += it
        invalidate()
    }

    internal fun removeMarker(marker: Marker) {
        if (markers.remove(marker)) invalidate()
    }

    internal fun removePolyline(polyline: Polyline) {
        if (polylines.remove(polyline)) invalidate()
    }

    internal fun invalidate() {
        view?.postInvalidate()
    }

    /** A property that redraws the map whenever it is set. */
    internal fun <T> redrawing(initial: T): ReadWriteProperty<Any?, T> =
        Delegates.observable(initial) { _, _, _ -> invalidate() }

    /** Sets the camera as given, within the zoom range and ±90° latitude; pans by gesture use it. */
    internal fun setCamera(newTarget: LatLng, newZoom: Float) {
        var lng = (newTarget.longitude + 180) % 360
        if (lng < 0) lng += 360
        target = LatLng(newTarget.latitude.coerceIn(-90.0, 90.0), lng - 180)
        zoom = if (newZoom.isNaN()) MIN_ZOOM else newZoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        invalidate()
    }

    internal fun onGestureStarted() {
        moveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE)
    }

    /** A tap: the marker's listener first (when one was hit), then the map click listener. */
    internal fun onTap(marker: Marker?, point: LatLng) {
        if (marker != null && markerClickListener?.onMarkerClick(marker) == true) return
        mapClickListener?.onMapClick(point)
    }

    /** The view got a non-zero size: applies a waiting bounds update and reports the map loaded. */
    internal fun onViewSized() {
        pendingUpdate?.let { if (apply(it)) pendingUpdate = null }
        loadedCallback?.let(::postLoaded)
        invalidate()
    }

    private fun isLaidOut(): Boolean = view.let { it != null && it.width > 0 && it.height > 0 }

    /** Runs [callback] later on the main thread, unless another callback has replaced it. */
    private fun postLoaded(callback: OnMapLoadedCallback) {
        handler.post {
            if (loadedCallback === callback) {
                loadedCallback = null
                callback.onMapLoaded()
            }
        }
    }

    /** Applies [update]; false when it fits bounds and the view has no size yet. */
    private fun apply(update: CameraUpdate): Boolean {
        update.position?.let {
            setCamera(it.target, it.zoom)
            return true
        }
        val bounds = update.bounds ?: return true
        val v = view?.takeIf { isLaidOut() } ?: return false
        val width = v.width - padding.left - padding.right - 2 * update.padding
        val height = v.height - padding.top - padding.bottom - 2 * update.padding
        val latitudeSpan = bounds.northeast.latitude - bounds.southwest.latitude
        val newZoom = if (width <= 0 || height <= 0) {
            MIN_ZOOM
        } else {
            // Pixels per degree that fit both spans; scale = 256 * 2^zoom / 360.
            val scale = min(
                if (bounds.longitudeSpan > 0) width / bounds.longitudeSpan else Double.MAX_VALUE,
                if (latitudeSpan > 0) height / latitudeSpan else Double.MAX_VALUE,
            )
            if (scale == Double.MAX_VALUE) MAX_ZOOM else log2(scale * 360 / 256).toFloat()
        }
        setCamera(bounds.center, newZoom)
        return true
    }
}
