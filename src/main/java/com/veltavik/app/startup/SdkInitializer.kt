package com.veltavik.app.startup

import android.app.Application
import com.veltavik.kit.features.Initializer

/**
 * Hands the application to g.c.a.a.a and does nothing else.
 */
class SdkInitializer : Initializer {
    override fun initialize(application: Application) {
        g.c.a.a.a(application)
    }
}
