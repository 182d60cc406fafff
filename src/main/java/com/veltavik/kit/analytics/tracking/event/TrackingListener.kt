/*
 * Single-method receiver that EventTracker calls once for each event that passes throttling.
 */
package com.veltavik.kit.analytics.tracking.event

public fun interface TrackingListener {
	public fun onEvent(event: TrackingEvent)
}
