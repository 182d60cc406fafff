/*
 * Property delegate binding an Int property to one PreferencesStore key, using defaultValue as the
 * fallback on reads and writing values as given.
 */
package com.veltavik.kit.prefs

import kotlin.reflect.KProperty

class IntPreference(
    private val store: PreferencesStore,
    private val key: String,
    private val defaultValue: Int
) {
    operator fun getValue(preferences: Any, property: KProperty<*>): Int =
        store.getInt(key, defaultValue)

    operator fun setValue(preferences: Any, property: KProperty<*>, value: Int) {
        store.putInt(key, value)
    }
}
