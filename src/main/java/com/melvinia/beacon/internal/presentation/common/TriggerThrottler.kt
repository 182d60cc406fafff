package com.melvinia.beacon.internal.presentation.common

import android.os.SystemClock

/**
 * Lets an action run at most once per [throttleMs]: calls made within the window after the last
 * run are dropped.
 */
internal class TriggerThrottler(private val throttleMs: Long) {

    private var lastTriggerMs: Long = 0L
    private var triggered = false

    /** Runs [action] unless it already ran less than [throttleMs] ago. */
    @Synchronized
    fun throttle(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (triggered && now - lastTriggerMs < throttleMs) return
        triggered = true
        lastTriggerMs = now
        action()
    }
}
