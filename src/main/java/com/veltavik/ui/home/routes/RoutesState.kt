/*
 * Immutable routes screen state, changed only by copying, as AppendRoutes does.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.User

/**
 * Defaults hold no user, no routes, no active route, and a blank, non-clickable tertiary drawer
 * line.
 */
data class RoutesState(
  val user: User? = null,
  val routes: List<Route> = emptyList(),
  val activeRouteId: RouteId? = null,
  val drawerTertiaryLine: String = "",
  val drawerTertiaryClickable: Boolean = false
)
