/*
 * Holds a route's stops split into an optional start, an optional end and the waypoints, and
 * derives ordered views and route figures from them. mergedStops orders them start, waypoints,
 * end, while navigableStops leaves out the start. Remaining distance, remaining time and position
 * read navigableStops; id lookups and first and last times read mergedStops. Each lazy value is
 * worked out on first access and then cached, and stopIndices is built once when the object is
 * created.
 */
package com.veltavik.core.entity

import org.threeten.bp.Duration
import org.threeten.bp.Instant

data class Stops(
    val routeId: RouteId,
    val start: Stop? = null,
    val end: Stop? = null,
    val waypoints: List<Stop> = emptyList()
) {
    /**
     * Keeps only the first START and the first END stop of the list, and all WAYPOINT stops in
     * their list order.
     */
    constructor(routeId: RouteId, merged: List<Stop>) : this(
        routeId = routeId,
        start = merged.firstOrNull { it.type == StopType.START },
        end = merged.firstOrNull { it.type == StopType.END },
        waypoints = merged.filter { it.type == StopType.WAYPOINT }
    )

    val mergedStops by lazy {
        buildList {
            start?.let(::add)
            addAll(waypoints)
            end?.let(::add)
        }
    }

    val navigableStops by lazy {
        buildList {
            addAll(waypoints)
            end?.let(::add)
        }
    }

    val remainingStops by lazy {
        // These are pending stops other than the start that have an arrival time, in route order;
        // nextStop takes the first one.
        mergedStops.filter { it.isPending && it.type != StopType.START && it.arrivalTime != null }
    }

    // Last stop before the first pending one, or the end when no stop is pending.
    val positionInRouteOrder: Stop? by lazy {
        var previous: Stop? = null
        for (s in navigableStops) {
            if (s.isPending) return@lazy previous
            // Stops flagged isOptimizedAfterDone are passed over as candidates; with A done, B
            // done and optimized, and C pending, the result is A.
            if (!s.isOptimizedAfterDone) previous = s
        }
        end
    }

    val nextStop by lazy { remainingStops.getOrNull(0) }
    val firstStop by lazy {
        mergedStops.filter { it.arrivalTime != null }.minByOrNull { it.arrivalTime!! }
    }
    val lastStop by lazy {
        mergedStops.filter { it.arrivalTime != null }.maxByOrNull { it.arrivalTime!! }
    }

    val remainingDistance by lazy {
        // Only pending stops add their leg distance, and a null leg counts as 0.
        navigableStops.fold(0L) { sum, s -> sum + (if (s.isPending) s.distanceFromPreviousStop ?: 0L else 0L) }
    }

    val remainingTime by lazy {
        // A stop adds its travel time plus its actual duration only when it is pending and has a
        // travel time; otherwise the sum is passed on unchanged and its duration is skipped too.
        navigableStops.fold(Duration.ZERO) { sum, s ->
            sum.plus(s.travelTimeFromPreviousStop.takeIf { s.isPending } ?: return@fold sum)
                .plus(s.actualDuration ?: Duration.ZERO)
        }
    }

    val totalTime: Duration? by lazy {
        // attemptTime is preferred over arrivalTime at both ends. The result is null when no stop
        // has an arrival time, and abs keeps it positive when the first stop was attempted after
        // the last.
        Duration.between(
            firstStop?.let { it.attemptTime ?: it.arrivalTime } ?: return@lazy null,
            lastStop?.let { it.attemptTime ?: it.arrivalTime } ?: return@lazy null
        ).abs()
    }

    val totalDistance: Long? by lazy {
        navigableStops.fold(0L) { sum, s -> sum + (s.distanceFromPreviousStop ?: 0L) }
    }

    /**
     * Instant.MIN ranks stops without an attempt lowest, so the result is null only when no stop
     * has an attemptTime.
     */
    val lastDoneTime by lazy { mergedStops.maxByOrNull { it.attemptTime ?: Instant.MIN }?.attemptTime }

    /**
     * This maps each id to its position in mergedStops; with duplicate ids, toMap keeps the later
     * index.
     */
    private val stopIndices = mergedStops.mapIndexed { i, stop -> stop.id to i }.toMap()
    fun displayIndexOf(stop: Stop) = indexOf(stop)?.plus(1)
    /**
     * When a start exists, indices shift down by one, so the first waypoint at merged index 1 gets
     * 0 and the start itself gets -1.
     */
    fun indexOf(stop: Stop) = stopIndices[stop.id]?.plus(if (start == null) 0 else -1)
    inline fun anyMatch(test: (Stop) -> Boolean) = mergedStops.any(test)
    fun containsStop(stop: Stop) = mergedStops.any { it.isSameStop(stop) }
    fun containsId(id: StopId) = id in stopIndices

    /**
     * An unknown id maps to -1, and getOrElse then returns null.
     */
    fun getStopById(id: StopId) = mergedStops.getOrElse(stopIndices[id] ?: -1) { null }

    /**
     * Returns the stop just before the one with this id in merged order, or null when that stop is
     * first or the id is unknown.
     */
    fun getPreviousStop(stopId: StopId): Stop? =
        mergedStops.mapIndexed { i, s -> i to s }.find { (i, s) -> s.id == stopId && i > 0 }?.let { (i, _) ->
            mergedStops[i - 1]
        }

    fun hasStopDetails(): Boolean =
        waypoints.any { it.hasTimeWindow || it.isPrioritized || it.estimatedTimeAtStop != null || it.notes.isNotEmpty() }

    val waypointCount get() = waypoints.size
    /**
     * This counts waypoints only, while pendingCount also includes the end stop.
     */
    val doneCount get() = waypoints.count(Stop::isAttempted)
    val pendingCount get() = navigableStops.count(Stop::isPending)
    val pendingWaypointCount get() = waypoints.count(Stop::isPending)

    fun hasDoneStops(): Boolean = doneCount > 0
    fun hasPendingStops(): Boolean = pendingCount > 0
    fun hasPendingWaypoints(): Boolean = pendingWaypointCount > 0
    fun hasWaypoints(): Boolean = waypoints.isNotEmpty()
}
