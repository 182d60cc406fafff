package com.veltavik.android.work

import android.app.Application
import androidx.work.WorkManager

/**
 * Provides the [WorkManager] instance for the application.
 */
abstract class WorkManagerHolder {
    companion object {
        /**
         * Call this only after WorkManagerInitializer has run, so the instance uses
         * DaggerWorkerFactory.
         */
        fun getWorkManager(application: Application): WorkManager = WorkManager.getInstance(application)
    }
}
