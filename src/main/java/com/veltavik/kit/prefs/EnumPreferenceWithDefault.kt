/*
 * Read-only enum delegate built on NullableEnumPreference; it returns defaultValue whenever the
 * nullable delegate yields null.
 */
package com.veltavik.kit.prefs

import com.veltavik.kit.ImmutableBiMap
import kotlin.reflect.KProperty

class EnumPreferenceWithDefault<T: Enum<T>>(
    store: PreferencesStore,
    key: String,
    private val defaultValue: T,
    map: ImmutableBiMap<String, T>
) {
    private val delegate = NullableEnumPreference(store, key, map)

    operator fun getValue(preferences: Any, property: KProperty<*>): T =
        nullableDelegate ?: defaultValue

    /**
     * Delegating to delegate reuses its string-to-enum lookup.
     */
    private var nullableDelegate by delegate
}
