/*
 * Base for trackers whose counters in trackingDataSource are cleared at most once per day;
 * subclasses call resetIfDue and react in onReset.
 */
package com.veltavik.kit.analytics.tracking.event

import com.veltavik.kit.extensions.days
import com.veltavik.kit.prefs.InstantPreference
import com.veltavik.kit.prefs.PreferencesStore
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Resets tracking data on a daily basis.
 */
public abstract class DailyTrackingThrottle(
	prefDataSource: PreferencesStore,
	private val trackingDataSource: PreferencesStore
) {
	private var lastSent by InstantPreference(
		store = prefDataSource,
		key = "analytics_daily_tracking_last_sent",
		defaultValue = Instant.EPOCH
	)

	/**
	 * Refreshes all event throttles if necessary.
	 */
	protected fun resetIfDue() {
		if (Duration.between(lastSent, Instant.now()) >= 1.days) {
			// onReset runs before the store is cleared, so a subclass can still read the previous
			// period's data.
			onReset()
			lastSent = Instant.now()
			trackingDataSource.clear()
		}
	}

	protected abstract fun onReset()
}
