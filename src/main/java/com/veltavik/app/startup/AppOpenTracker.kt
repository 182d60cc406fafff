/*
 * Logs app-level analytics: initialize records one app-open event and registers for activity
 * lifecycle callbacks, after which each start of MainActivity logs a resume.
 */
package com.veltavik.app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.kit.features.Initializer
import com.veltavik.ui.MainActivity

class AppOpenTracker(
    private val eventTracking: EventTracking,
) : Initializer, Application.ActivityLifecycleCallbacks {
    override fun initialize(application: Application) {
        // Without this registration onActivityStarted is never called and no resume events are
        // logged.
        application.registerActivityLifecycleCallbacks(this)
        eventTracking.logAppOpened()
    }

    override fun onActivityStarted(activity: Activity) {
        // Only MainActivity starts count, so starts of any other activity log nothing.
        if (activity is MainActivity) {
            eventTracking.logAppResumed()
        }
    }

    /**
     * The remaining callbacks are required by the interface and left empty.
     */
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
