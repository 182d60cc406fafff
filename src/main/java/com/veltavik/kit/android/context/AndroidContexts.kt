package com.veltavik.kit.android.context

import android.app.Application

/**
 * Typed holders of Android contexts, so a dependency can ask for the application's context by type.
 */
object AndroidContexts {

    /**
     * The application's context.
     */
    class AppContext(val application: Application)
}
