/*
 * Delegate binding a nullable String property to one store key; a null defaultValue lets reads
 * return null, and setting null writes null.
 */
package com.veltavik.kit.prefs

import kotlin.reflect.KProperty

class StringPreference(
    private val store: PreferencesStore,
    private val key: String,
    private val defaultValue: String?
) {
    operator fun getValue(preferences: Any, property: KProperty<*>): String? =
        store.getString(key, defaultValue)

    operator fun setValue(preferences: Any, property: KProperty<*>, value: String?) {
        store.putString(key, value)
    }
}
