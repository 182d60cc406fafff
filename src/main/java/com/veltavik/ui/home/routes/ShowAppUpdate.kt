/*
 * Action carrying an update Intent and whether the update is forced.
 */
package com.veltavik.ui.home.routes

import android.content.Intent

data class ShowAppUpdate(val forced: Boolean, val intent: Intent) : RoutesAction()
