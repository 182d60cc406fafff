/*
 * Stores an enum as its key in the bi-map and reads it back through map.get; null is written as a
 * null string, and an absent entry reads as null.
 */
package com.veltavik.kit.prefs

import com.veltavik.kit.ImmutableBiMap
import kotlin.reflect.KProperty

class NullableEnumPreference<T: Enum<T>>(
    private val store: PreferencesStore,
    private val key: String,
    private val map: ImmutableBiMap<String, T>
) {
    operator fun getValue(preferences: Any, property: KProperty<*>): T? =
        store.getString(key, null)?.let(map::get)

    operator fun setValue(preferences: Any, property: KProperty<*>, value: T?) {
        store.putString(key, value?.let { map.keyOf(it) })
    }
}
