package com.veltavik.ui.home.routes

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.User2

/**
 * Pairs the user with the route list as given; nothing is filtered or reordered.
 */
class RoutesSelectionCombiner {
  suspend operator fun invoke(
    selection: User2,
    routes: List<Route>
  ) = selection to routes
}
