/*
 * Reads a route's state map into a RouteState and writes it back, with InstantMapper handling
 * every timestamp. convert casts each field softly and applies defaults, so missing or wrongly
 * typed entries do not throw. reverse writes timestamps as epoch milliseconds and uses -1 for
 * none. The optimization string and the RouteState optimization value are paired through one
 * private two-way map, which is used in both directions.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteState
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiConverter

@Suppress("MoveVariableDeclarationIntoWhen")
class RouteStateMapper(
  private val instantMapper: InstantMapper
) : BiConverter<Map<String, Any?>, RouteState> {

  private val optimizationStates = ImmutableBiMap(
    "creating" to OptimizationState.CREATING,
    "optimizing" to OptimizationState.OPTIMIZING,
    "optimized" to OptimizationState.OPTIMIZED
  )

  override fun convert(input: Map<String, Any?>): RouteState {
    val started = input["started"] as? Boolean
    val startedAt = input["startedAt"] as? Number
    val optimized = input["optimized"] as? Boolean
    val optimizedAt = input["optimizedAt"] as? Number
    val completed = input["completed"] as? Boolean
    val completedAt = input["completedAt"] as? Number
    val distributed = input["distributed"] as? Boolean
    val distributedAt = input["distributedAt"] as? Number
    val optimization = input["optimization"] as? String
    val optimizationAttemptedAt = input["optimizationAttemptedAt"] as? Number
    val optimizationErroredAt = input["optimizationErroredAt"] as? Number

    // A known optimization string wins. Otherwise the optimized flag decides: with no optimization
    // key, optimized=true gives OPTIMIZED and any other value gives CREATING.
    val state = optimizationStates[optimization] ?: when (optimized) {
      true -> OptimizationState.OPTIMIZED
      else -> OptimizationState.CREATING
    }

    // Missing started and distributed flags default to true, while completed is true only when it
    // is stored as true.
    return RouteState(
      started = started ?: true,
      startedAt = instantMapper.parse(startedAt),
      optimizedAt = instantMapper.parse(optimizedAt),
      completed = completed == true,
      completedAt = instantMapper.parse(completedAt),
      distributed = distributed ?: true,
      distributedAt = instantMapper.parse(distributedAt),
      optimization = state,
      optimizationErroredAt = instantMapper.parse(optimizationErroredAt),
      optimizationAttemptedAt = instantMapper.parse(optimizationAttemptedAt)
    )
  }

  /**
   * convert reads these timestamps back through parse, which turns the -1 written for a null
   * instant back into null.
   */
  override fun reverse(input: RouteState): Map<String, Any?> = buildMap {
    put("started", input.started)
    put("startedAt", instantMapper.toEpochMillisOrNull(input.startedAt) ?: -1)
    put("optimized", input.optimized)
    put("optimizedAt", instantMapper.toEpochMillisOrNull(input.optimizedAt) ?: -1)
    put("completed", input.completed)
    put("completedAt", instantMapper.toEpochMillisOrNull(input.completedAt) ?: -1)
    put("distributed", input.distributed)
    put("distributedAt", instantMapper.toEpochMillisOrNull(input.distributedAt) ?: -1)
    put("optimization", optimizationStates.keyOf(input.optimization))
  }
}
