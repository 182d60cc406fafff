/*
 * Forwards logged messages to the Crashlytics log, and records exceptions in Crashlytics as
 * non-fatal exceptions.
 */
package com.veltavik.kit.analytics.crashlytics

import com.veltavik.kit.logging.LogListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger(
    private val crashlytics: FirebaseCrashlytics,
) : LogListener {
  override fun logException(throwable: Throwable) {
    crashlytics.recordException(throwable)
  }

  override fun log(message: String) {
    crashlytics.log(message)
  }
}
