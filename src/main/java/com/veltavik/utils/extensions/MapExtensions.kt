/*
 * Suspends until the map has finished loading. The callback is cleared after resuming, so a later
 * load cannot resume the same continuation again.
 */
package com.veltavik.utils.extensions

import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun GoogleMap.awaitMapLoaded() {
    suspendCoroutine<Unit> {
        setOnMapLoadedCallback(object : GoogleMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                it.resume(Unit)
                setOnMapLoadedCallback(null)
            }
        })
    }
}
