package com.veltavik.ui.home.navigate.map

import android.animation.TimeAnimator
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.getCompletedOrNull
import com.veltavik.kit.extensions.toLatLngBounds
import com.veltavik.kit.utils.GeoUtils
import com.veltavik.kit.utils.PointBounds
import com.veltavik.utils.extensions.awaitMapLoaded
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CompletableDeferred
import kotlin.math.abs

/**
 * Responsible for the following:
 *  - Requesting updates to the [GoogleMap] camera position.
 *  - Basic animation for map camera while location is between location updates.
 */
class CameraAnimationController(private val listener: Listener) : TimeAnimator.TimeListener {

    interface Listener {
        fun onAnimationFinished()
        fun onUserGesture()
    }

    enum class State {
        /** Initial state, waiting for the first setCamera() call. */
        WAITING_FOR_CAMERA,
        
        /** Received the initial camera, waiting for the map to be loaded. */
        MOVING_TO_INITIAL,
        
        /** The map is loaded. */
        READY,
    }

    /**
     * The planar distance between the current and the new location beyond which the camera
     * jumps to the new location instead of animating towards it.
     */
    private val snapDistance = 0.005

    /** Margin by which the camera bounds are expanded around the tracked points. */
    private val boundsRadius = 0.0005

    /**
     * If the planar [Point] location is within this distance from our current
     * interpolated value on both axes, the animation stops.
     */
    private val epsilon = 5e-6

    /** Animator used to produce time-based camera movements. */
    private val animator = TimeAnimator().also { it.setTimeListener(this) }

    /** The last camera spec passed to [setCamera]. */
    private var cameraTarget: CameraSpec? = null

    /** Current inferred location, updated during animation. */
    private var currentPoint: Point? = null

    /** Provides access to GoogleMap when it becomes available. */
    private var mapDeferred = CompletableDeferred<GoogleMap>()

    /** Current state of the controller. */
    var state = State.WAITING_FOR_CAMERA

    /** Set when the user moves the map by gesture, reset by [setCamera]. */
    private var isUserGesture = false

    /** Camera animation handler, run when TimeAnimator is invoked. */
    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        val bounds = cameraTarget as? TrackingCameraBounds ?: return
        val start = currentPoint ?: return

        val relativePositionTowardsEnd = bounds.currentLocation.latitude - start.latitude
        val relativePositionFacingEast = bounds.currentLocation.longitude - start.longitude
        // Stops once both latitude and longitude are within 5e-6 of the target.
        if (abs(relativePositionTowardsEnd) > epsilon ||
            abs(relativePositionFacingEast) > epsilon) {
            // Move towards the target in proportion to the elapsed seconds
            val distance = deltaTime.toDouble() / 1000
            currentPoint = Point(
                start.latitude + relativePositionTowardsEnd * distance,
                start.longitude + relativePositionFacingEast * distance,
            )
        } else {
            // Close enough to the target: stop animating.
            animator.pause()
        }
        // Also runs after pausing, so the last interpolated point is applied.
        updateCamera()
    }

    /** Update the raw camera position from the [cameraTarget] and [currentPoint]. */
    private fun updateCamera() {
        val bounds = cameraTarget as? TrackingCameraBounds ?: return
        val map = mapDeferred.getCompletedOrNull() ?: return

        val interpolated = currentPoint ?: return
        // Expanding by boundsRadius keeps the bounds non-empty when the point and destination
        // coincide.
        val animationBounds = PointBounds().apply {
            extend(interpolated)
            extend(bounds.destinationLocation)
            expand(boundsRadius)
        }
        // Moves without animation because this runs on every animator frame.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(animationBounds.toLatLngBounds(), bounds.padding))
    }

    /** Connect the underlying GoogleMaps object to this controller. */
    fun attachMap(map: GoogleMap) {
        // A second call without resetMapFuture leaves the first map in the deferred, but the
        // gesture listener goes on the new map.
        mapDeferred.complete(map)
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                listener.onUserGesture()
                // Read by replay to decide whether to restore the tracked camera.
                isUserGesture = true
            }
        }
    }

    /** Clears the interpolated location and pauses the animation. */
    fun reset() {
        currentPoint = null
        animator.pause()
    }

    /** Replaces the map deferred, so later calls wait for a newly attached map. */
    fun resetMapFuture() {
        // Callers already suspended on the previous deferred keep waiting on it.
        mapDeferred = CompletableDeferred()
    }

    /**
     * Awaits the [GoogleMap], runs [block] and then restores the camera: to the current
     * [CameraUpdateSpec] unless the user moved the map, else to the camera position
     * from before [block].
     */
    internal suspend fun replay(block: suspend () -> Unit) {
        mapDeferred.await()

        val target = cameraTarget
        // Captured before block runs so the camera can be put back afterwards.
        val beforeCamera = mapDeferred.getCompletedOrNull()?.cameraPosition
        block()
        // A gesture since the last setCamera keeps the spec from overriding where the user moved
        // the map.
        if (target is CameraUpdateSpec && !isUserGesture) {
            animateCamera(target.toCameraUpdate())
        } else if (beforeCamera != null) {
            animateCamera(CameraUpdateFactory.newCameraPosition(beforeCamera))
        }
    }

    /**
     * Update the camera of the attached [GoogleMap].
     * Depending on the [CameraSpec] type, the value may be set immediately,
     * or may be set after animation.
     */
    internal suspend fun setCamera(cameraSpec: CameraSpec) {
        val map = mapDeferred.await()

        // Stops frames from interpolating toward the previous target while it is replaced.
        animator.pause()
        cameraTarget = cameraSpec
        isUserGesture = false

        when (cameraSpec) {
            is CameraUpdateSpec -> animateCamera(cameraSpec.toCameraUpdate())
            is TrackingCameraBounds -> when {
                // The first point, or a jump over snapDistance, is applied at once instead of
                // animated.
                currentPoint == null ||
                        (GeoUtils.planarDistance(currentPoint!!, cameraSpec.currentLocation) > snapDistance) -> {
                    currentPoint = cameraSpec.currentLocation
                    updateCamera()
                }
                else -> animator.start()
            }
        }

        // Only the first call waits for the map to load; the state changes before the wait so
        // later calls skip this block.
        if (state == State.WAITING_FOR_CAMERA) {
            state = State.MOVING_TO_INITIAL
            map.awaitMapLoaded()
            listener.onAnimationFinished()
            state = State.READY
        }
    }

    /** Animates the camera once the controller is ready, moves it directly before that. */
    internal suspend fun animateCamera(update: CameraUpdate) {
        val map = mapDeferred.await()
        // Before the map is ready the camera moves instantly.
        if (state == State.READY) {
            map.animateCamera(update)
        } else {
            map.moveCamera(update)
        }
    }

}
