/*
 * Sets up WorkManager with DaggerWorkerFactory so that workers are built with their injected
 * dependencies.
 */
package com.veltavik.android.work

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.veltavik.kit.features.Initializer

/**
 * Initialize [WorkManager] for using with Dagger through [DaggerWorkerFactory].
 */
class WorkManagerInitializer(private val daggerWorkerFactory: DaggerWorkerFactory) : Initializer {
    override fun initialize(application: Application) {
        val config = Configuration.Builder().setWorkerFactory(daggerWorkerFactory).build()
        // WorkManager.initialize may run only once; a second call throws IllegalStateException.
        WorkManager.initialize(application, config)
    }
}
