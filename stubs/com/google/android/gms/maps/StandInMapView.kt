/**
 * Stand-in for the map view inside Google Maps' SupportMapFragment (play-services-maps needs
 * Google Play services and its renderer, which this machine lacks): draws a [GoogleMap] on a plain
 * tinted background with a faint grid, using an equirectangular projection (256 * 2^zoom / 360
 * pixels per degree on both axes). Polylines go below markers, each in zIndex order, and the
 * "my location" dot on top. Taps hit markers or the map; drags pan the camera.
 */
package com.google.android.gms.maps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.RoundCap
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.pow

@SuppressLint("ViewConstructor", "MissingPermission")
class StandInMapView(context: Context, private val map: GoogleMap) : View(context) {
    private val density = resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val locationListener = LocationListener {
        myLocation = it
        invalidate()
    }
    private var listening = false
    private var attached = false
    private var myLocation: Location? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    init {
        map.view = this
    }

    /** Pixels per degree at the current zoom. */
    private val scale: Double
        get() = 256.0 * 2.0.pow(map.zoom.toDouble()) / 360.0

    private val centreX: Float
        get() = map.padding.left + (width - map.padding.left - map.padding.right) / 2f

    private val centreY: Float
        get() = map.padding.top + (height - map.padding.top - map.padding.bottom) / 2f

    /**
     * Latitude maps linearly; Google Maps uses Web Mercator, stretching latitudes away from the
     * equator, so far-off points and bounds fits differ from the real map.
     */
    private fun xOf(longitude: Double) = (centreX + (longitude - map.target.longitude) * scale).toFloat()

    private fun yOf(latitude: Double) = (centreY - (latitude - map.target.latitude) * scale).toFloat()

    private fun latLngAt(x: Float, y: Float) =
        LatLng(map.target.latitude - (y - centreY) / scale, map.target.longitude + (x - centreX) / scale)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0 && map.view === this) map.onViewSized()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        updateLocationUpdates()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        updateLocationUpdates()
    }

    /** Listens to GPS fixes while attached with "my location" on and permission held. */
    internal fun updateLocationUpdates() {
        val manager = locationManager ?: return
        // Without permission the dot is quietly left off; Google's map instead throws
        // SecurityException when my-location is enabled without one.
        val wanted = attached && map.isMyLocationEnabled && hasLocationPermission()
        if (wanted && !listening) {
            myLocation = (listOf(LocationManager.GPS_PROVIDER) + manager.getProviders(true)).distinct()
                .firstNotNullOfOrNull { provider -> guarded { manager.getLastKnownLocation(provider) } }
            listening = guarded {
                // Only GPS fixes, once a second, feed the dot; Google's my-location layer takes
                // fused fixes or a set LocationSource.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener, Looper.getMainLooper())
                true
            } ?: false
        } else if (!wanted && listening) {
            manager.removeUpdates(locationListener)
            listening = false
        }
        if (!wanted) myLocation = null
        postInvalidate()
    }

    private fun hasLocationPermission() = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    ).any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Runs [block], giving null when the location service refuses (no permission, no provider). */
    private fun <T> guarded(block: () -> T): T? = try {
        block()
    } catch (e: SecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun onDraw(canvas: Canvas) {
        val dark = map.mapType == GoogleMap.MAP_TYPE_SATELLITE || map.mapType == GoogleMap.MAP_TYPE_HYBRID
        canvas.drawColor(
            when (map.mapType) {
                GoogleMap.MAP_TYPE_SATELLITE -> 0xFF3F5C3A.toInt()
                GoogleMap.MAP_TYPE_HYBRID -> 0xFF5E7D52.toInt()
                else -> 0xFFE8EEF2.toInt()
            }
        )
        drawGrid(canvas, if (dark) 0x33FFFFFF else 0x1A000000)
        map.polylines.sortedBy { it.zIndex }.forEach { drawPolyline(canvas, it) }
        map.markers.sortedBy { it.zIndex }.forEach { drawMarker(canvas, it) }
        myLocation?.let { location ->
            val x = xOf(location.longitude)
            val y = yOf(location.latitude)
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            canvas.drawCircle(x, y, 9 * density, paint)
            paint.color = 0xFF4285F4.toInt()
            canvas.drawCircle(x, y, 6.5f * density, paint)
        }
    }

    /** Lines every 180 / 2^floor(zoom) degrees: 128 to 256 pixels apart. */
    private fun drawGrid(canvas: Canvas, color: Int) {
        val step = 180.0 / 2.0.pow(floor(map.zoom.toDouble()))
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        paint.color = color
        var longitude = floor(latLngAt(0f, 0f).longitude / step) * step
        while (xOf(longitude) <= width) {
            canvas.drawLine(xOf(longitude), 0f, xOf(longitude), height.toFloat(), paint)
            longitude += step
        }
        var latitude = floor(latLngAt(0f, height.toFloat()).latitude / step) * step
        while (yOf(latitude) >= 0) {
            canvas.drawLine(0f, yOf(latitude), width.toFloat(), yOf(latitude), paint)
            latitude += step
        }
    }

    private fun drawPolyline(canvas: Canvas, line: Polyline) {
        val points = line.pointList
        if (points.isEmpty()) return
        path.reset()
        path.moveTo(xOf(points[0].longitude), yOf(points[0].latitude))
        // Segments are straight on screen, so geodesic lines and stroke patterns of Google's
        // polylines are not shown.
        for (point in points.drop(1)) path.lineTo(xOf(point.longitude), yOf(point.latitude))
        paint.style = Paint.Style.STROKE
        paint.color = line.color
        paint.strokeWidth = line.width
        val round = line.startCap is RoundCap || line.endCap is RoundCap
        // One cap serves both ends, round if either asks for it; Google draws start and end caps
        // separately.
        paint.strokeCap = if (round) Paint.Cap.ROUND else Paint.Cap.BUTT
        paint.strokeJoin = if (line.jointType == JointType.ROUND) Paint.Join.ROUND else Paint.Join.MITER
        canvas.drawPath(path, paint)
    }

    private fun drawMarker(canvas: Canvas, marker: Marker) {
        val bitmap = marker.iconDescriptor?.bitmap(context)
        val at = hitRect(marker)
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, at.left, at.top, null)
        } else {
            paint.style = Paint.Style.FILL
            paint.color = 0xFFD93025.toInt()
            // Google's default marker is a red pin, not a dot.
            canvas.drawCircle(at.centerX(), at.centerY(), 6 * density, paint)
        }
    }

    /** The icon's drawn rectangle (bottom centre on the point), or a finger-sized box for a dot. */
    private fun hitRect(marker: Marker): RectF {
        val bitmap = marker.iconDescriptor?.bitmap(context)
        val x = xOf(marker.position.longitude)
        val y = yOf(marker.position.latitude)
        if (bitmap != null) {
            rect.set(x - bitmap.width / 2f, y - bitmap.height, x + bitmap.width / 2f, y)
        } else {
            rect.set(x - 12 * density, y - 12 * density, x + 12 * density, y + 12 * density)
        }
        return rect
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    map.onGestureStarted()
                }
                if (dragging) {
                    val target = map.target
                    map.setCamera(
                        LatLng(target.latitude + (event.y - lastY) / scale, target.longitude - (event.x - lastX) / scale),
                        map.zoom,
                    )
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) {
                val hit = map.markers.sortedBy { it.zIndex }.lastOrNull { hitRect(it).contains(event.x, event.y) }
                // Unlike Google's map, a marker tap left unconsumed neither moves the camera to
                // the marker nor opens an info window.
                map.onTap(hit, latLngAt(event.x, event.y))
            }
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
