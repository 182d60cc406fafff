package com.veltavik.ui.home.routes

import com.veltavik.core.entity.RouteId

/**
 * Carries the id of the route to duplicate once the user chooses whether progress is kept.
 */
data class ShowDuplicateRouteLimit(val routeId: RouteId) : RoutesAction()
