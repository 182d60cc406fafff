/*
 * Sealed base of the routes actions, so a when over its subtypes can be exhaustive.
 */
package com.veltavik.ui.home.routes

sealed class RoutesAction {
}
