/*
 * Keeps the last subscription state and the last time a subscription was seen active in
 * preferences, each judged against an 18-hour window on the injected clock. Values older than the
 * window read as CANCELED or inactive. Writes are skipped when the value already in effect
 * matches, so timestamps move only on a change.
 */
package com.veltavik.billing.providers

import com.veltavik.core.entity.UniversalSubscriptionState
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.prefs.NullableEnumPreference
import com.veltavik.kit.prefs.InstantPreference
import com.veltavik.kit.prefs.PreferencesStore
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class BillingStateStore(
	preferencesDataSource: PreferencesStore,
	private val clock: Clock
) {

	// Stored values older than this are treated as expired.
	private val activeWindow = Duration.ofHours(18L)

	private var lastSubscriptionActive: Instant by InstantPreference(
		preferencesDataSource,
		"billing_last_active_time",
		Instant.EPOCH
	)

	private var lastBillingState: UniversalSubscriptionState? by NullableEnumPreference(
		preferencesDataSource,
		"billing_last_state",
		ImmutableBiMap(*UniversalSubscriptionState.values().map { it.name to it }.toTypedArray())
	)

	private var lastBillingStateTime: Instant by InstantPreference(
		preferencesDataSource,
		"billing_last_state_time",
		Instant.EPOCH
	)

	/**
	 * Returns the last stored billing state, or [UniversalSubscriptionState.CANCELED] when none
	 * is stored or it was stored longer than [activeWindow] ago.
	 */
	fun getBillingState(): UniversalSubscriptionState {
		// Strict greater-than keeps a state stamped exactly 18 hours ago, while
		// isSubscriptionActive treats exactly 18 hours as expired. For example, a state stamped at
		// 10:00 and read at 05:00 the next day is 19 hours old, so CANCELED.
		if (Duration.between(lastBillingStateTime, clock.instant()) > activeWindow) {
			return UniversalSubscriptionState.CANCELED
		}
		return lastBillingState ?: UniversalSubscriptionState.CANCELED
	}

	fun isSubscriptionActive(): Boolean =
		Duration.between(lastSubscriptionActive, clock.instant()) < activeWindow

	fun updateBillingState(state: UniversalSubscriptionState) {
		// Compares with the effective state, so writing CANCELED after expiry stores nothing.
		if (getBillingState() == state) return
		lastBillingState = state
		lastBillingStateTime = clock.instant()
	}

	fun markActive() {
		// Repeated calls inside the window keep the first stamp, so the window runs from that
		// first call.
		if (isSubscriptionActive()) return
		lastSubscriptionActive = clock.instant()
	}
}
