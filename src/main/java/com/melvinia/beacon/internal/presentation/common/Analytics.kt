package com.melvinia.beacon.internal.presentation.common

import android.content.Context

/**
 * Counts the SDK's uses (screens opened, notification replies) and keeps the time of the last one,
 * in the SDK's own preferences.
 */
internal object Analytics {
    private const val PREFS_NAME = "com.melvinia.beacon.analytics"
    private const val KEY_USE_COUNT = "use_count"
    private const val KEY_LAST_USED_AT = "last_used_at"

    fun track(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit()
            .putLong(KEY_USE_COUNT, prefs.getLong(KEY_USE_COUNT, 0L) + 1)
            .putLong(KEY_LAST_USED_AT, System.currentTimeMillis())
            .apply()
    }
}
