package com.veltavik.ui.home.routes

/**
 * Asks the user to create a route; the formatted date is offered as its name.
 */
data class ShowRoutesForDate(val date: String) : RoutesAction()
