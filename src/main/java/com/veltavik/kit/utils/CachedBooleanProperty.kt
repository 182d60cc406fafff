/*
 * Property delegate for a Boolean held in an ExpiringValue with the given ttl. Writes store the
 * value, and reads go through the delegate's consumeTrue.
 */
package com.veltavik.kit.utils

import kotlin.reflect.KProperty

class CachedBooleanProperty(ttlMillis: Long = Long.MAX_VALUE) {

    private val delegate = ExpiringValue<Boolean>(ttlMillis = ttlMillis)

    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return delegate.consumeTrue()
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        delegate.setValue(value)
    }
}
