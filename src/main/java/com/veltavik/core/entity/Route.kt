/*
 * Holds one route's identity, state, title, last edit time and planning settings, plus optional
 * times of day and optimization result maps. Every property is required at construction, so
 * callers must pass null explicitly for the optional ones.
 */
package com.veltavik.core.entity

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

data class Route(
  val id: RouteId,
  val state: RouteState,
  val title: String,
  val lastEdited: Instant,
  val skippedOptimization: Boolean,
  val planId: String?,
  val notified: Boolean,
  val defaultTimeAtStop: Duration?,
  val roundTrip: Boolean,
  val startTime: LocalTime?,
  val endTime: LocalTime?,
  val optimizationInfo: Map<String, Any>?,
  val optimizationError: Map<String, Any>?,
  val stopCount: Int
) {
  /**
   * Prints every constructor property in declaration order, in the name=value form a data class
   * produces by default.
   */
  override fun toString(): String = "Route(id=$id, state=$state, title=$title, lastEdited=$lastEdited, skippedOptimization=$skippedOptimization, planId=$planId, notified=$notified, defaultTimeAtStop=$defaultTimeAtStop, roundTrip=$roundTrip, startTime=$startTime, endTime=$endTime, optimizationInfo=$optimizationInfo, optimizationError=$optimizationError, stopCount=$stopCount)"
}
