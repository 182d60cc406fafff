/*
 * Module-internal action carrying one string resource id, marked @StringRes.
 */
package com.veltavik.ui.home.routes

import androidx.annotation.StringRes

internal data class Toast(@StringRes val res: Int) : RoutesAction()
