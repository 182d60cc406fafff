/*
 * Holds what a stop's map marker shows: its position, display number, priority, the stop itself,
 * an optimization flag and whether it is the next stop.
 */
package com.veltavik.ui.home.navigate.map

import com.veltavik.core.entity.Stop
import com.google.android.gms.maps.model.LatLng
import java.util.Objects

class MarkerModel(
  val position: LatLng,
  val number: Int?,
  val priority: Int,
  val stop: Stop,
  val optimized: Boolean,
  val isNextStop: Boolean
) {

  /**
   * Equality ignores position and compares only selected stop fields, so models with the same stop
   * state at different coordinates are equal. hashCode hashes the same fields, which keeps the two
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is MarkerModel) return false
    return stop.id == other.stop.id && stop.address == other.stop.address && stop.isAttempted == other.stop.isAttempted && stop.isSkipped == other.stop.isSkipped && stop.priority == other.stop.priority && priority == other.priority && optimized == other.optimized && number == other.number && isNextStop == other.isNextStop
  }

  override fun hashCode(): Int = Objects.hash(
    stop.id,
    stop.address,
    stop.isAttempted,
    stop.isSkipped,
    stop.priority,
    priority,
    optimized,
    number,
    isNextStop
  )

  override fun toString(): String =
    "MarkerModel(position=$position, number=$number, priority=$priority, stop=$stop, optimized=$optimized, isNextStop=$isNextStop)"
}
