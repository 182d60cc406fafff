package com.melvinia.beacon.internal.data.extensions

import android.content.SharedPreferences

/**
 * The stored string for [key], or [default] (empty unless given) when none is stored.
 */
internal fun SharedPreferences.getStringOrEmpty(key: String, default: String = ""): String =
    getString(key, default) ?: default
