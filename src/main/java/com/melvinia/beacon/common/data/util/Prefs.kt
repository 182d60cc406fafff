package com.melvinia.beacon.common.data.util

import android.content.SharedPreferences

/**
 * The stored string for [key], or [default] when none is stored; never null.
 */
internal fun getString(prefs: SharedPreferences, key: String, default: String = ""): String =
    prefs.getString(key, default) ?: default
