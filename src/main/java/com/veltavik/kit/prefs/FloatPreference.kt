/*
 * Reads a Float stored as text under key and parses it with toFloat; defaultValue is passed in
 * string form.
 */
package com.veltavik.kit.prefs

import kotlin.reflect.KProperty

class FloatPreference(
    private val store: PreferencesStore,
    private val key: String,
    private val defaultValue: Float
) {
    operator fun getValue(preferences: Any, property: KProperty<*>): Float {
        return store.getString(key, defaultValue.toString())!!.toFloat()
    }
}
