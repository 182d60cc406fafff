/*
 * Reads optimization statistics from a loosely typed map, and uses zero for each value that is
 * missing or that cannot be read.
 */
package com.veltavik.api.data

import com.veltavik.api.optimize.OptimizationInfo
import com.veltavik.core.format.DurationMapper
import com.veltavik.core.extensions.getDouble
import com.veltavik.kit.extensions.getAsLongOrNull
import org.threeten.bp.Duration

class OptimizationResultMapper(private val durationMapper: DurationMapper) {
	fun toOptimizationResult(data: Map<String, Any>): OptimizationInfo {
		return OptimizationInfo(
			processingTime = durationMapper.fromSecondsOrNull(data.getDouble("processingTime")) ?: Duration.ZERO,
			waitingTime = durationMapper.fromSecondsOrNull(data.getDouble ("waitingTime")) ?: Duration.ZERO,
			largestDifference = (data.getAsLongOrNull("largestGeocodingDifference")?.toInt() ?: 0),
			amountOptimized = (data.getAsLongOrNull("amountOptimized")?.toInt() ?: 0)
		)
	}
}
