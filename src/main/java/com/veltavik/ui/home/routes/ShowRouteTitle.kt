package com.veltavik.ui.home.routes

/**
 * Carries the title of a shared route the user is asked to import.
 */
data class ShowRouteTitle(val title: String) : RoutesAction()
