package com.veltavik.domain.utils

import com.veltavik.core.entity.ResolvedTimeWindow
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops
import com.veltavik.kit.extensions.toInstant
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Estimates when a stop is reached, from the arrival times the optimisation planned and the time
 * the [clock] tells now.
 */
class EtaCalculator(private val clock: Clock) {

  /**
   * An attempted or skipped stop keeps its planned arrival. A pending stop is moved on by the
   * delay the route runs with: once the next stop's planned arrival has passed, every pending stop
   * is reached that much later. A stop without a planned arrival is due now.
   */
  fun getArrivalTime(route: Route, stops: Stops, stop: Stop): Instant {
    val now = clock.instant()
    val planned = stop.arrivalTime ?: return now
    if (!stop.isPending) return planned

    val delay = stops.nextStop?.arrivalTime
      ?.let { nextArrival -> Duration.between(nextArrival, now) }
      ?.takeIf { !it.isNegative }
      ?: Duration.ZERO
    return planned.plus(delay)
  }

  /**
   * The stop's time window on the day of its estimated arrival; a missing bound stays null. Unless
   * [ignorePause] is set, the latest bound is brought forward by the time spent at the stop (its
   * own estimate, else the route default), so that the stop is also done within the window.
   */
  fun getStopTimeWindow(
    route: Route,
    stops: Stops,
    stop: Stop,
    ignorePause: Boolean = false,
  ): ResolvedTimeWindow {
    if (!stop.hasTimeWindow) return ResolvedTimeWindow.EMPTY

    val arrival = getArrivalTime(route, stops, stop)
    val pause = if (ignorePause) {
      Duration.ZERO
    } else {
      stop.estimatedTimeAtStop ?: route.defaultTimeAtStop ?: Duration.ZERO
    }

    return ResolvedTimeWindow(
      start = stop.timeWindowEarliest?.toInstant(withRespectTo = arrival),
      end = stop.timeWindowLatest?.toInstant(withRespectTo = arrival)?.minus(pause),
    )
  }
}
