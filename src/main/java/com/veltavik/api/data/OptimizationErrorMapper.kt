/*
 * Turns the data map of a failed optimization into a typed OptimizationError. The error type is
 * sent to event tracking and logged as an exception before the case is chosen, so every failure is
 * recorded, including unknown ones.
 */
package com.veltavik.api.data

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.api.optimize.OptimizationError
import com.veltavik.api.optimize.OptimizationException
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.kit.extensions.getAsStringOrNull
import com.veltavik.kit.logging.LogDispatcher

class OptimizationErrorMapper(
	private val eventTracking: EventTracking,
	private val logger: LogDispatcher
) {

	companion object {
		const val UNKNOWN = "Unknown"
	}

	fun toOptimizationError(routeId: RouteId, data: Map<String, Any?>): OptimizationError {
		// A missing type becomes "Unknown", which then falls through to OptimizationError.Unknown.
		val type = data.getAsStringOrNull("type") ?: UNKNOWN
		val stopIdString = data.getAsStringOrNull("stopId")
		val stopId = stopIdString?.takeUnless {
			// Sometimes a stop ID of "unknown" is returned.
			stopIdString == "unknown"
		}?.let { StopId(it, routeId) }

		eventTracking.logOptimizationError(type)
		logger.logException(OptimizationException(type))

		// The two stop-specific types need a usable stop ID. For example, "cannot_find_road" with
		// no stopId, or with "unknown", gives Unknown("cannot_find_road").
		return when {
			type == "connection_not_found" && stopId != null -> OptimizationError.StopIssue.ConnectionNotFound(
				stopId
			)

			type == "cannot_find_road" && stopId != null -> OptimizationError.StopIssue.CannotFindRoad(
				stopId
			)

			type == "problem_with_start_location" -> OptimizationError.CannotCreateFromStartLocation

			type == "bad_time_windows" -> OptimizationError.BadTimeWindows

			type == "cannot_create_route" -> OptimizationError.CannotCreateRoute

			else -> OptimizationError.Unknown(type)
		}
	}
}
