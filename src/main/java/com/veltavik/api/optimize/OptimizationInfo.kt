/*
 * Holds the timing and count figures that a successful optimization returns.
 */
package com.veltavik.api.optimize

import org.threeten.bp.Duration

data class OptimizationInfo(
    val processingTime: Duration,
    val waitingTime: Duration,
    val largestDifference: Int,
    val amountOptimized: Int,
)
