package com.veltavik.domain.utils

import com.veltavik.core.entity.Stop
import org.threeten.bp.Instant

/**
 * Orders stops by their chosen next arrival time, else their arrival time (stops with neither
 * last), then by the time they were added.
 */
class StopComparator : Comparator<Stop> {
  private val order = compareBy<Stop, Instant?>(nullsLast()) { it.nextStopArrivalTime ?: it.arrivalTime }
    .thenBy { it.addedTime }

  override fun compare(a: Stop, b: Stop): Int = order.compare(a, b)
}
