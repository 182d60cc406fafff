/*
 * Reducer that returns a copy of the state with the given routes appended, and distinct() drops
 * repeats, so [A, B] plus [B, C] gives [A, B, C].
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.entity.Route

class AppendRoutes(val routes: List<Route>) : (RoutesState) -> RoutesState {
  override fun invoke(state: RoutesState) = state.copy(
    routes = state.routes.plus(routes).distinct()
  )
}
