package com.veltavik.ui.home.routes

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Route

/** Handles comparing routes based on their last edited time and current active route id */
class RouteSorter {
  private var currentRouteId: RouteId? = null

  private val comparator = object : Comparator<Route> {
    // Active route first, then newest lastEdited first. Active B, A at 5, C at 9 gives B, C, A.
    override fun compare(r1: Route, r2: Route): Int = when (currentRouteId) {
      r1.id -> -1
      r2.id -> 1
      else -> r2.lastEdited.compareTo(r1.lastEdited)
    }
  }

  fun sortRoutes(activeRouteId: RouteId?, routes: List<Route>): List<Route> {
    // Kept in a field because the comparator reads it during sorting.
    currentRouteId = activeRouteId
    return routes.sortedWith(comparator)
  }
}
