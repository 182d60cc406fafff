/*
 * Abstracts package queries and store intents; NavigationIntentFactory uses it to check whether
 * map apps are installed and to get their store links.
 */
package com.veltavik.utils.system

import android.content.Intent
import android.net.Uri

interface AppPackages {
  fun getInstallerPackage(): String?

  fun isInstalled(app: InstalledApp): Boolean

  fun getPackageName(app: InstalledApp): String

  fun storeUri(app: InstalledApp): Uri

  fun canResolve(intent: Intent): Boolean

  fun rateAppIntent(): Intent

  fun subscriptionsIntent(): Intent
}
