/*
 * Module-internal singleton action that carries no payload.
 */
package com.veltavik.ui.home.routes

internal object ReloadRoutes : RoutesAction()
