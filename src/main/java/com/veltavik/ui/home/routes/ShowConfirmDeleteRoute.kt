/*
 * Module-internal action carrying the route whose deletion needs confirming.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.entity.Route

internal data class ShowConfirmDeleteRoute(val route: Route) : RoutesAction()
