package com.melvinia.beacon.internal.presentation.common

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent

/**
 * A [KoinComponent] that resolves from the SDK's own, isolated Koin container (never the global
 * one, the host app may use Koin too).
 */
internal interface KoinHolder : KoinComponent {
    override fun getKoin(): Koin = BeaconKoin.koin
}

/** Holds the SDK's Koin application; the SDK's start-up fills it. */
internal object BeaconKoin {

    @Volatile
    private var application: KoinApplication? = null

    /** The SDK's Koin instance; fails if the SDK was not started. */
    val koin: Koin
        get() = application?.koin
            ?: throw IllegalStateException("Beacon SDK is not initialised: its Koin container is missing")

    /** True once [start] has run. */
    val isStarted: Boolean get() = application != null

    /** Sets the SDK's Koin application, e.g. `koinApplication { modules(...) }`, closing any previous one. */
    @Synchronized
    fun start(koinApplication: KoinApplication) {
        application?.close()
        application = koinApplication
    }

    /** Closes and drops the SDK's Koin application. */
    @Synchronized
    fun stop() {
        application?.close()
        application = null
    }
}
