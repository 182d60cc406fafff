package com.veltavik.utils.extensions

import com.google.android.gms.maps.c
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun c.awaitMapLoaded() {
    suspendCoroutine<Unit> {
        j(object : c.a {
            override fun K() {
                // A continuation resumes only once; a second resume throws IllegalStateException.
                it.resume(Unit)
                j(null)
            }
        })
    }
}
