/*
 * Delegate that persists an Instant as epoch milliseconds in a Long entry, so any precision finer
 * than a millisecond is lost on write.
 */
package com.veltavik.kit.prefs

import org.threeten.bp.Instant
import kotlin.reflect.KProperty

class InstantPreference(
    private val store: PreferencesStore,
    private val key: String,
    private val defaultValue: Instant
) {
    operator fun getValue(preferences: Any, property: KProperty<*>): Instant =
        Instant.ofEpochMilli(store.getLong(key, defaultValue.toEpochMilli()))

    operator fun setValue(preferences: Any, property: KProperty<*>, value: Instant) {
        store.putLong(key, value.toEpochMilli())
    }
}
