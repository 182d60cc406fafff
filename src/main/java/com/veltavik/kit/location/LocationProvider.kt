/*
 * Location access contract: an enabled check, an interval-driven point stream, and a one-shot
 * point lookup with a timeout.
 */
package com.veltavik.kit.location

import com.veltavik.kit.entity.Point
import kotlinx.coroutines.flow.Flow

interface LocationProvider {
    val isLocationEnabled: Boolean
    fun observe(config: LocationInterval): Flow<Point>
    suspend fun getCurrentPoint(timeoutMillis: Long): Point?
}
