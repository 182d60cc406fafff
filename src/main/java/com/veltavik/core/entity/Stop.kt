/*
 * Immutable stop record whose status flags are derived from its fields. Skipped comes from the
 * skip reason, attempted comes from the delivery attempt, and pending means neither.
 */
package com.veltavik.core.entity

import com.veltavik.kit.entity.Point
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

data class Stop(
    val id: StopId,
    val address: Address,
    val type: StopType,
    val delivery: Delivery = Delivery(),
    val recipient: Recipient = Recipient(),
    val estimatedTimeAtStop: Duration? = null,
    val distanceFromPreviousStop: Long? = null,
    val travelTimeFromPreviousStop: Duration? = null,
    val timeWindowEarliest: LocalTime? = null,
    val timeWindowLatest: LocalTime? = null,
    val arrivalTime: Instant? = null,
    val departureTime: Instant? = null,
    val tracked: Boolean = false,
    val optimized: Boolean = false,
    val polyline: List<Point> = emptyList(),
    val notes: String = "",
    val nextStopArrivalTime: Instant? = null,
    val nextStopChosenTime: Instant? = null,
    val addedTime: Instant,
    val skippedReason: SkippedReason? = null,
    val priority: Priority = Priority.NORMAL,
    val isOptimizedAfterDone: Boolean = false,
    val numberOfPackages: Int = 1,
    val placeInVehicle: PlaceInVehicle? = null,
    /**
     * The last time the stop was edited.
     */
    val lastEdited: Instant,
) {
    /**
     * Computed once when the object is built, not on each read. copy() builds a new instance, so
     * the flag still tracks skippedReason.
     */
    val isSkipped = skippedReason != null

    /**
     * Any attempt value other than PENDING counts, so a stop can be both attempted and skipped.
     */
    val isAttempted: Boolean
        get() = delivery.attempt != Attempt.PENDING

    // A stop is pending when it has not been attempted and not yet skipped
    val isPending: Boolean
        get() = !isAttempted && !isSkipped

    val attemptTime: Instant?
        get() = delivery.attemptedAt

    /**
     * True only when the caller asks to show completed waypoints and this stop is an attempted
     * waypoint.
     */
    fun isCompletedWaypoint(showCompletedWaypoint: Boolean) =
        showCompletedWaypoint && isAttempted && type === StopType.WAYPOINT

    /**
     * Either bound alone is enough, so a window may be open on one side.
     */
    val hasTimeWindow
        get() = timeWindowEarliest != null || timeWindowLatest != null

    /**
     * Any priority other than NORMAL counts as prioritized.
     */
    val isPrioritized
        get() = priority !== Priority.NORMAL

    fun isSameAddress(stop: Stop): Boolean = stop.address.isSameAs(this.address)

    /**
     * Null unless both times are set. For example, arrival 10:00 and departure 10:12 give 12
     * minutes. If departure comes before arrival, the result is negative.
     */
    val actualDuration: Duration?
        get() = arrivalTime?.let { arrival ->
            departureTime?.let { departure ->
                Duration.between(arrival, departure)
            }
        }

    /**
     * Compares ids only; a null other never matches because id is non-null.
     */
    fun isSameStop(other: Stop?) = id == other?.id
}
