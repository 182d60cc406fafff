package com.veltavik.domain.interactors

import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.extensions.minInstant
import org.threeten.bp.Instant

class AdjustArrivalTime(private val updateStop: UpdateStop) {
  /**
   * Sets the stop's next arrival time, derived from the stop at its position in route order or,
   * failing that, from the next stop, bounded by that stop's next arrival time.
   */
  suspend operator fun invoke(stops: Stops, stop: Stop) {
    // All three must hold: an arrival time exists, the type is not START, and isOptimizedAfterDone
    // is false (null fails).
    val needsArrivalTime =
      stops.positionInRouteOrder?.arrivalTime != null &&
        stops.positionInRouteOrder?.type !== StopType.START &&
        stops.positionInRouteOrder?.isOptimizedAfterDone == false

    // Earlier of arrivalTime and nextStopArrivalTime; a missing bound becomes Instant.MAX so
    // arrivalTime wins. With neither case, nothing is updated.
    val newArrivalTime = when {
      needsArrivalTime ->
        minInstant(
          stops.positionInRouteOrder!!.arrivalTime!!,
          stops.positionInRouteOrder!!.nextStopArrivalTime ?: Instant.MAX
        ).plusSeconds(1)

      stops.nextStop != null -> {
        // Assumes nextStop has an arrivalTime; null throws here.
        val arrivalTime = stops.nextStop!!.arrivalTime!!
        val maxArrivalTime = stops.nextStop!!.nextStopArrivalTime ?: Instant.MAX

        minInstant(
          arrivalTime,
          maxArrivalTime
        ).minusSeconds(1)
      }

      else -> return
    }

    // nextStopChosenTime records when this arrival time was chosen.
    updateStop(
      stop = stop.copy(
        nextStopArrivalTime = newArrivalTime,
        nextStopChosenTime = Instant.now()
      ),
      optimize = false
    )
  }
}
