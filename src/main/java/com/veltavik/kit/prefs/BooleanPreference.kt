/*
 * Property delegate binding a Boolean property to one PreferencesStore key; reads pass
 * defaultValue to the store and writes store the value as given.
 */
package com.veltavik.kit.prefs

import kotlin.reflect.KProperty

class BooleanPreference(
    private val store: PreferencesStore,
    private val key: String,
    private val defaultValue: Boolean
) {
    operator fun getValue(preferences: Any, property: KProperty<*>): Boolean =
        store.getBoolean(key, defaultValue)

    operator fun setValue(preferences: Any, property: KProperty<*>, value: Boolean) {
        store.putBoolean(key, value)
    }
}
