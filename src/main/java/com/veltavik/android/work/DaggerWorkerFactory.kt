package com.veltavik.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Providers are resolved only when a worker is requested, so dependencies are created per worker.
 */
class DaggerWorkerFactory(private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerCreator<*>>>) :
    WorkerFactory() {

    @Suppress("NAME_SHADOWING") // We will shadow workerClassName name to 'use' the correct path
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // Work enqueued under the old fully qualified class name is redirected to the worker
        // in the android app.
        val workerClassName = if (workerClassName == "com.veltavik.domain.work.UploadProofWorker") {
            "com.veltavik.android.work.UploadProofWorker"
        } else {
            workerClassName
        }
        // Class.forName throws if the name cannot be loaded. The first key assignable to the named
        // class wins, so a subclass key also matches. An unmatched name throws instead of
        // returning null, so WorkManager never falls back to its default factory.
        val provider = workerFactories
            .entries
            .find { Class.forName(workerClassName).isAssignableFrom(it.key) }
            ?.value
            ?: throw IllegalArgumentException("unknown worker class name: $workerClassName")
        return provider.get().create(appContext, workerParameters)
    }
}
