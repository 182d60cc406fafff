/*
 * Hands out the shared FirebaseCrashlytics instance through a static companion function.
 */
package com.veltavik.kit.analytics.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class CrashlyticsProvider {
  companion object {
    fun getCrashlytics(): FirebaseCrashlytics {
      return FirebaseCrashlytics.getInstance()
    }
  }
}
