/*
 * Action whose required flag is false unless set.
 */
package com.veltavik.ui.home.routes

data class ShowSubscriptionWarning(val required: Boolean = false) : RoutesAction()
