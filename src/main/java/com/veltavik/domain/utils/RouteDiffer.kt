/*
 * Compares two snapshots of a route and reports whether it is a different route, or which state
 * changes occurred.
 */
package com.veltavik.domain.utils

import com.veltavik.core.entity.Route

/**
 * Diffs [Route]s to see what's changed.
 */
object RouteDiffer {

  /**
   * A null before always counts as a different route; optimized needs a changed, non-null
   * optimizedAt; started is set only on a false-to-true change.
   */
  fun diff(before: Route?, after: Route): Diff =
    if (before?.id != after.id) {
      // The routes are different.
      Diff(differentRoute = true)
    } else {
      Diff(
        differentRoute = false,
        stateChanged = before.state != after.state,
        optimized = before.state.optimizedAt != after.state.optimizedAt
          && after.state.optimizedAt != null,
        started = !before.state.started && after.state.started,
      )
    }

  data class Diff(
    val differentRoute: Boolean = false,
    val stateChanged: Boolean = false,
    val optimized: Boolean = false,
    val started: Boolean = false,
  ) {
    val hasRouteOrStateChange: Boolean get() = differentRoute || stateChanged
  }
}
