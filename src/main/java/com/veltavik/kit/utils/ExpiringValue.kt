/*
 * Holds one value that take hands out at most once, and only within ttlMillis of the last
 * setValue.
 */
package com.veltavik.kit.utils

class ExpiringValue<T>(private val ttlMillis: Long = Long.MAX_VALUE) {

    private var value: T? = null
    private var timestampMillis: Long = 0L

    val isFresh: Boolean
        get() = value != null && System.currentTimeMillis() - timestampMillis < ttlMillis

    fun take(): T? {
        // Clears the value even when it is stale. With ttl 1000, a take 999 ms after setting
        // returns the value and one at 1000 ms returns null.
        return value?.takeIf { isFresh }.also {
            value = null
            timestampMillis = 0L
        }
    }

    fun setValue(newValue: T) {
        value = newValue
        timestampMillis = System.currentTimeMillis()
    }
}
