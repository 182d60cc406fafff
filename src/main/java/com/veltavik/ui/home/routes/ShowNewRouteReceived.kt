package com.veltavik.ui.home.routes

import com.veltavik.core.entity.Route

/**
 * Carries the route that was dispatched to the driver and accepted.
 */
data class ShowNewRouteReceived(val route: Route) : RoutesAction()
