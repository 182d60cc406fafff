package com.veltavik.kit.utils

import kotlin.reflect.KProperty

/**
 * A property delegate that uses an [ExpiringValue] to store its value.
 */
class ExpiringValueDelegate<T>(ttlMillis: Long = Long.MAX_VALUE) {
	private val cell = ExpiringValue<T>(ttlMillis)

	operator fun getValue(preferences: Any, property: KProperty<*>): T? = cell.take()

	operator fun setValue(preferences: Any, property: KProperty<*>, value: T?) {
		if (value == null) cell.take() else cell.setValue(value)
	}
}
