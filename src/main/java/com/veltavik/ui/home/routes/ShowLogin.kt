/*
 * A routes action with no data, declared internal so only code in this module can refer to it.
 */
package com.veltavik.ui.home.routes

internal object ShowLogin : RoutesAction()
