package com.veltavik.kit.utils

import org.threeten.bp.Instant

/**
 * Basic implementation of a time range
 */
data class TimeRange(val start: Instant, val finish: Instant) {
	/**
	 * Both ends are inclusive; if start is after finish, no time is in range.
	 */
	fun hasInRange(time: Instant) = time >= start && time <= finish
}
