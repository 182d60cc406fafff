/*
 * Factory helpers for expiring-value delegates and timeouts; consumeTrue reads the Boolean through
 * take and treats null as false.
 */
package com.veltavik.kit.utils

fun ExpiringValue<Boolean>.consumeTrue(): Boolean = take() ?: false

fun <T> createExpiringValue(ttlMillis: Long = Long.MAX_VALUE): ExpiringValueDelegate<T> =
	ExpiringValueDelegate<T>(ttlMillis)

fun createTimeout(ttlMillis: Long = Long.MAX_VALUE): CachedBooleanProperty =
	CachedBooleanProperty(ttlMillis)
