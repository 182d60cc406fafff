/*
 * Navigation apps the code checks for, each with its package name.
 */
package com.veltavik.utils.system

enum class InstalledApp(val packageName: String) {
  GOOGLE_MAPS("com.google.android.apps.maps"),
  WAZE("com.waze"),
}
