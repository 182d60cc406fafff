/*
 * Turns app actions into TrackingEvent objects and sends each to every TrackingListener through
 * dispatch. Events with a finite throttleLimit are counted per key in throttleDataSource, and once
 * that count reaches the limit, later events with the same key are dropped. The counts are wiped
 * when at least a day has passed since lastResetThrottle, whose timestamp lives in prefDataSource.
 * Attribute-set and test-assignment events pass Int.MAX_VALUE and so are never counted or dropped.
 */
package com.veltavik.kit.analytics.tracking.event

import com.veltavik.kit.extensions.days
import com.veltavik.kit.prefs.InstantPreference
import com.veltavik.kit.prefs.PreferencesStore
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Tracks analytics events.
 */
public open class EventTracker(
	private val receivers: Set<TrackingListener>,
	prefDataSource: PreferencesStore,
	private val throttleDataSource: PreferencesStore
) {
	/**
	 * Its default is Instant.EPOCH, so the first throttled dispatch finds more than a day elapsed
	 * and clears the counters.
	 */
	private var lastResetThrottle: Instant by InstantPreference(
		store = prefDataSource,
		key = "analytics_event_tracking_last_reset",
		defaultValue = Instant.EPOCH
	)

	private fun resetIfDue() {
		if (Duration.between(lastResetThrottle, Instant.now()) >= 1.days) {
			lastResetThrottle = Instant.now()
			throttleDataSource.clear()
		}
	}

	private fun trackPasswordError(reason: String) {
		dispatch(TrackingEvent(key = "Password error", data = mapOf("Type" to reason)))
	}

	/**
	 * Sends [event] to all [receivers].
	 */
	protected fun dispatch(event: TrackingEvent) {
		// Int.MAX_VALUE marks an event as unthrottled, so it skips both the reset check and the
		// counter.
		if (event.throttleLimit < Int.MAX_VALUE) {
			resetIfDue()

			// Prevent spam
			val eventCount = throttleDataSource.getInt(event.key, 0)
			// With the default limit of 5, counts 0 to 4 let the event through, and the sixth call
			// before the next reset returns here without notifying receivers.
			if (event.throttleLimit <= eventCount) {
				return
			}

			// The count is keyed only by event key, so the three password-error variants share one
			// "Password error" counter.
			throttleDataSource.putInt(event.key, eventCount + 1)
		}

		receivers.forEach { it.onEvent(event) }
	}

	@Suppress("UNUSED")
	public fun trackUserAlreadyExists() {
		trackPasswordError("User already exists")
	}

	public fun trackLoginAttempt(trackedLoginType: TrackedLoginType) {
		dispatch(TrackingEvent(key = "Attempting login", data = trackedLoginType.toAttributes()))
	}

	public fun trackAttributeSet(attributeName: String, value: Any?) {
		dispatch(
			TrackingEvent(
				key = "Attribute set",
				data = mapOf("Attribute" to attributeName, "Value" to value),
				throttleLimit = Int.MAX_VALUE
			)
		)
	}

	public fun trackCanceledSignIn() {
		dispatch(TrackingEvent(key = "Canceled sign in"))
	}

	public fun trackTestAssignment(testKey: String, groupKey: String) {
		dispatch(
			TrackingEvent(
				key = "Attribute event",
				data = mapOf("Test" to testKey, "Value" to groupKey),
				throttleLimit = Int.MAX_VALUE,
			)
		)
	}

	public fun trackEmailProvided() {
		dispatch(TrackingEvent(key = "Email provided"))
	}

	public fun trackLoginFailed(code: Int) {
		dispatch(TrackingEvent(key = "Login failed", data = mapOf("Error code" to code)))
	}

	public fun trackInvalidEmail() {
		dispatch(TrackingEvent(key = "Invalid email"))
	}

	public fun trackLoggedIn(trackedLoginType: TrackedLoginType) {
		dispatch(TrackingEvent(key = "Logged in", data = trackedLoginType.toAttributes()))
	}

	public fun trackPasswordProvided(isNewUser: Boolean) {
		dispatch(
			TrackingEvent(
				key = "Password provided",
				data = mapOf("Type" to if (isNewUser) "New user" else "Existing user")
			)
		)
	}

	public fun trackWeakPassword() {
		trackPasswordError("Weak password")
	}

	public fun trackSignedUp(isNewUser: Boolean) {
		dispatch(TrackingEvent(if (isNewUser) "Signed up" else "Returning user"))
	}

	public fun trackOtherPasswordError() {
		trackPasswordError("Other")
	}
}
