package com.veltavik.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Similar to [androidx.work.WorkerFactory], but allows for dependency injection. Implement this
 * interface and add it to the [DaggerWorkerFactory] to instantiate the worker with its
 * dependencies.
 *
 * See usage in [DaggerWorkerFactory].
 */
interface WorkerCreator<T : ListenableWorker> {
    /**
     * This is called for each worker that WorkManager asks DaggerWorkerFactory to build.
     */
    fun create(context: Context, workerParameters: WorkerParameters): T
}
