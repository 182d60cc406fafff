/*
 * Builds the overlay pieces for the app and reports whether it may draw over other apps.
 * canDrawOverlays checks the permission and treats releases before API 23 as always granted.
 * createOverlayPermissionIntent opens the system settings screen where the user grants it. The
 * factory methods pass this helper to NavigationOverlay, and wrap the WindowManager in a
 * WindowManagerController for NorthCoordinator.
 */
package com.veltavik.components.appscope

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.veltavik.components.north.coordinator.NorthCoordinator
import com.veltavik.components.overlay.transition.NavigationOverlay
import com.veltavik.components.overlay.window.WindowManagerController

/**
 * Contains the API level checks for drawing overlays and creates the overlay components.
 */
class OverlayPermissionHelper(
  private val application: Application,
) {

  @RequiresApi(23)
  fun createOverlayPermissionIntent(): Intent {
    // The package: URI limits the settings screen to this app.
    return Intent(
      Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
      Uri.parse("package:${application.packageName}")
    )
  }

  fun createOverlayController(context: Context, windowManager: WindowManager): NavigationOverlay {
    return NavigationOverlay(
      this,
      context,
      windowManager,
    )
  }

  fun createOverlayCoordinator(context: Context, windowManager: WindowManager): NorthCoordinator {
    return NorthCoordinator(context, WindowManagerController(windowManager))
  }

  fun canDrawOverlays(): Boolean {
    return if (SDK_INT >= 23) {
      Settings.canDrawOverlays(application)
    } else {
      true
    }
  }
}
