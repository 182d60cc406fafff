/*
 * Turns off Crashlytics crash collection for one device and OS pairing and for installs not from
 * the Play Store, and sends the tracked hash id to Crashlytics as its user id.
 */
package com.veltavik.kit.analytics.crashlytics

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import com.veltavik.kit.features.Initializer
import com.veltavik.kit.features.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsInitializer(
    private val crashlytics: FirebaseCrashlytics,
    private val packageManager: PackageManager,
    private val application: Application,
) : Initializer, Tracker {
  private fun shouldSkipCrashlytics(): Boolean {
    // Cases are checked in order, so the device check runs before the installer lookup. A null
    // installer name also differs from the Play Store name, so it disables collection too.
    return when {
      // Crash collection is turned off on Nexus 4 devices running Android 6.0.1.
      Build.VERSION.RELEASE == "6.0.1" &&
          Build.MODEL == "Nexus 4" -> true

      // Only installs from the Play Store report crashes.
      packageManager.getInstallerPackageName(application.packageName) != "com.android.vending" -> true

      else -> false
    }
  }

  override fun initialize(application: Application) {
    if (shouldSkipCrashlytics()) {
      crashlytics.setCrashlyticsCollectionEnabled(false)
    }
  }

  override fun track(
      hashId: String,
      extra1: String?,
      extra2: String?,
      extra3: String?,
  ) {
    crashlytics.setUserId(hashId)
  }

  override fun flush() {
  }
}
