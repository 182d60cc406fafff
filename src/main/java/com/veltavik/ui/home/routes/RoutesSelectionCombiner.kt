/*
 * Returns the user and the route list unchanged as a Pair, user first.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.User

class RoutesSelectionCombiner {
  suspend operator fun invoke(
    selection: User,
    routes: List<Route>
  ) = selection to routes
}
