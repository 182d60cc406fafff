/*
 * Action with an optional sku that is null unless a caller names one.
 */
package com.veltavik.ui.home.routes

data class OpenSubscriptionScreen(val sku: String? = null) : RoutesAction()
