/*
 * Declares the suspending contract for optimizing one route, returning either OptimizationInfo or
 * an OptimizationError inside a Result.
 */
package com.veltavik.api.optimize

import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.entity.Point
import com.github.michaelbull.result.Result

interface RouteOptimizer {

    suspend fun optimize(
        geometrySource: Point?,
        routeId: RouteId,
        optimizeType: OptimizeType,
    ): Result<OptimizationInfo, OptimizationError>
}
