/*
 * Lists every failure an optimization can report as a closed hierarchy, so callers can match each
 * case exhaustively in a when expression.
 */
package com.veltavik.api.optimize

import com.veltavik.core.entity.StopId

sealed class OptimizationError {

    /**
     * Failures tied to a single stop carry its StopId, so the caller can point at the stop that
     * failed.
     */
    sealed class StopIssue(val stop: StopId) : OptimizationError() {

        class ConnectionNotFound(stop: StopId) : StopIssue(stop)
        class CannotFindRoad(stop: StopId) : StopIssue(stop)
    }

    object CannotCreateFromStartLocation : OptimizationError()

    data class NotEnoughStops(val hasStartOrEnd: Boolean) : OptimizationError()
    object BadTimeWindows : OptimizationError()

    object CannotCreateRoute : OptimizationError()
    object Timeout : OptimizationError()

    class Unknown(message: String) : OptimizationError()

    class Network(val exception: Throwable) : OptimizationError()
}
