/*
 * Modes of optimizing, from restarting the route to skipping reordering.
 */
package com.veltavik.core.entity

enum class OptimizeType {
	RESTART_ROUTE,
	REMAINING_STOPS,
	REMAINING_KEEP_NEXT_STOPS,
	SKIP_REORDER
}
