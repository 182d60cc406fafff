/*
 * Looks up the platform PrintManager from an activity. The cast throws if no print service is
 * returned.
 */
package com.veltavik.ui.home.navigate

import android.app.Activity
import android.content.Context
import android.print.PrintManager

/**
 * Access to the platform print manager.
 */
abstract class PrintSupport {
  companion object {
    fun getPrintManager(activity: Activity): PrintManager {
      return activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
    }
  }
}
