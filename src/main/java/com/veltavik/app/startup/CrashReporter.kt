/*
 * Wraps the process-wide uncaught exception handler. On a crash it logs an analytics event and a
 * scan of all window view hierarchies, then hands the crash to the previously installed handler.
 * initialize must run first, because it captures that handler.
 */
package com.veltavik.app.startup

import android.app.Application
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.kit.features.Initializer
import com.veltavik.kit.logging.LogDispatcher
import radiography.Radiography

class CrashReporter(
    private val eventTracking: EventTracking,
    private val logger: LogDispatcher,
) : Initializer, Thread.UncaughtExceptionHandler {
    /**
     * Holds the handler captured by initialize; it is null before that call, or when no default
     * handler was set.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun initialize(application: Application) {
        // This read must come before the set on the next line, or it would return this instance
        // and forwarding would recurse.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        eventTracking.logCrashed()
        // Log the current view hierarchy before passing the crash on
        logger.log(Radiography.scan(radiography.ScanScopes.AllWindowsScope))
        // Copied to a local so the null check smart-casts the mutable property.
        val defaultHandler = defaultHandler
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e)
        } else {
            // With no earlier handler, the throwable is rethrown from inside the handler.
            throw e
        }
    }
}
