package com.veltavik.app.startup

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import com.veltavik.kit.features.Initializer

/**
 * Loads the time-zone rules (ThreeTen's data, from the app's assets) and does nothing else.
 */
class SdkInitializer : Initializer {
    override fun initialize(application: Application) {
        AndroidThreeTen.init(application)
    }
}
