/*
 * At startup, logs an app-install event with the installer package, but only when no user is
 * logged in.
 */
package com.veltavik.app.startup

import android.app.Application
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.auth.AuthManager
import com.veltavik.kit.features.Initializer
import com.veltavik.utils.system.AppPackages

class AuthStartupTracker(
    private val eventTracking: EventTracking,
    private val authManager: AuthManager,
    private val packageManager: AppPackages,
) : Initializer {
    override fun initialize(application: Application) {
        // A logged-in user skips the event, while every startup in a logged-out state logs it
        // again.
        if (!authManager.isLoggedIn) {
            eventTracking.logAppInstalled(packageManager.getInstallerPackage())
        }
    }
}
