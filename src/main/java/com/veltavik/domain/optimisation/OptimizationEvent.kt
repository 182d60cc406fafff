/*
 * Events emitted by an optimization run; only Failure carries data, namely the error.
 */
package com.veltavik.domain.optimisation

import com.veltavik.api.optimize.OptimizationError

sealed class OptimizationEvent {
  object Started : OptimizationEvent()
  data class Failure(val optimizationError: OptimizationError) : OptimizationEvent()
  object Completed : OptimizationEvent()
}
