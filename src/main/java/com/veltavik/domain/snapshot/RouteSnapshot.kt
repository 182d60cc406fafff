package com.veltavik.domain.snapshot

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stops

/**
 * A route together with its stops and loading state.
 *
 * @property route The route.
 * @property stops The stops, or null if not set.
 */
data class RouteSnapshot(
  val route: Route,
  val stops: Stops?,
  val loading: Boolean
) {
  companion object {
    /**
     * A loading snapshot has no stops yet; stopsOrEmpty stands in for them.
     */
    fun loading(route: Route): RouteSnapshot =
      RouteSnapshot(route, null, true)

    fun loaded(route: Route, stops: Stops): RouteSnapshot =
      RouteSnapshot(route, stops, false)
  }

  /**
   * The stops, or an empty list for this route when none are set.
   */
  val stopsOrEmpty: Stops
    get() = stops ?: Stops(route.id, emptyList())

}
