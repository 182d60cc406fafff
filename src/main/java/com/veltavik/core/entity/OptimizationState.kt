/*
 * Optimization states, declared in the order creating, optimizing, optimized.
 */
package com.veltavik.core.entity

enum class OptimizationState {
	CREATING,
	OPTIMIZING,
	OPTIMIZED
}
