/*
 * Carries an event name, optional attributes and flags; throttleLimit caps how often each key is
 * sent per day and defaults to 5.
 */
package com.veltavik.kit.analytics.tracking.event

public data class TrackingEvent(
	val key: String,
	val data: Map<String, Any?>? = null,
	val chat: Boolean = false,
	val ad: Boolean = false,
	val tracking: Boolean = true,
	val throttleLimit: Int = 5,
)
