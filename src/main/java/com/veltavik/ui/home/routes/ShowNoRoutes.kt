/*
 * Singleton action with no fields, compared by identity.
 */
package com.veltavik.ui.home.routes

object ShowNoRoutes : RoutesAction()
