/*
 * Builds a navigation overlay controller for the given service. It returns null if the predicate
 * does not report offline, if auto zoom is off, or if any exception is thrown while building it.
 */
package com.veltavik.background.navigation

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.WindowManager
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.components.overlay.transition.NavigationOverlay
import com.veltavik.core.settings.SettingsStore
import com.veltavik.team.R
import com.veltavik.utils.AppPredicate

object NavigationOverlayFactory {

    fun createOverlay(
        service: NavigationService,
        windowManager: WindowManager,
        settingsProvider: SettingsStore,
        north: OverlayPermissionHelper,
        predicate: AppPredicate,
    ): NavigationOverlay? {
        try {
            if (!predicate.isOffline()) return null
            if (!settingsProvider.isAutoZoom) return null

            // The themed wrapper gets a blank Configuration as its override, so every field keeps
            // its default rather than being copied from the service.
            val emptyConfiguration = Configuration()
            val windowContext = ContextThemeWrapper(service, R.style.Theme_Driver).also { context ->
                context.applyOverrideConfiguration(emptyConfiguration)
            }

            return north.createOverlayController(windowContext, windowManager)
        } catch (e: Exception) {
            // Each failure is printed, then swallowed and turned into a null overlay.
            e.printStackTrace()
            return null
        }
    }
}
