/*
 * Implements AppPackages on top of Android's PackageManager and fixed Play Store web links, so
 * callers can check installed apps and intent handlers and get store or account-subscription
 * intents.
 */
package com.veltavik.utils.system

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class AndroidAppPackages(
  private val application: Application,
  private val packageManager: PackageManager
) : AppPackages {
  override fun getInstallerPackage(): String? =
    packageManager.getInstallerPackageName(application.packageName)

  override fun canResolve(intent: Intent): Boolean =
    intent.resolveActivity(packageManager) != null

  /**
   * The rating page is built from a fixed package id, not from application.packageName.
   */
  override fun rateAppIntent(): Intent =
    Intent(Intent.ACTION_VIEW, playStoreUri("com.veltavik.team"))

  override fun subscriptionsIntent(): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))

  override fun isInstalled(app: InstalledApp): Boolean =
    try {
      // An installed but disabled app counts as not installed. An unknown package raises
      // NameNotFoundException, which becomes false.
      packageManager.getApplicationInfo(app.packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }

  override fun storeUri(app: InstalledApp): Uri = playStoreUri(app.packageName)

  override fun getPackageName(app: InstalledApp): String = app.packageName

  private fun playStoreUri(packageName: String): Uri =
    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
}
