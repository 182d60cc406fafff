package com.veltavik.kit

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Settings of the kit library. isDebug tells whether the running app is a debuggable build (its
 * manifest's android:debuggable), which switches on the kit's debug logging.
 */
object KitConfig {
  private val debug: Boolean by lazy {
    val application = try {
      Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (e: ReflectiveOperationException) {
      null
    }
    application != null && application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
  }

  @JvmStatic
  fun isDebug(): Boolean = debug
}
