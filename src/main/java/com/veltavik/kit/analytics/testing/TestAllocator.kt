package com.veltavik.kit.analytics.testing

import com.veltavik.kit.analytics.dispatch.AttributeDispatcher
import com.veltavik.kit.analytics.tracking.event.EventTracker
import com.veltavik.kit.prefs.PreferencesStore
import java.util.Random

/**
 * Assigns A/B tests to user property and returns assigned variants.
 */
class TestAllocator(
	private val preferencesDataSource: PreferencesStore,
	private val userTracking: AttributeDispatcher,
	private val eventTracking: EventTracker,
	private val testConfig: TestConfig,
) {
	/**
	 * Stores the assigned test groups for quick access.
	 */
	private val assignedGroups = HashMap<String, Any>()
	private val keyPrefix = "ab_test_"
	private val random = Random()

	private fun <T : Any> storageKey(test: AppTest<T>) = "$keyPrefix${test.key}"

	/**
	 * Assign a test to a group.
	 */
	fun <T : Any> assign(descriptor: AppTest<T>): T {
		// Don't do anything if we're mocking test values.
		if (testConfig.useDefaultValues) {
			// getOrAssign checks the cache and preferences first, so a group stored earlier still
			// wins.
			return descriptor.defaultValue
		}

		// Draws from 0 until the weight sum; a sum of zero or less throws
		// IllegalArgumentException. Weights [1, 3] give 0 to the first value and 1 to 3 to the
		// second.
		val verySecretNumber = random.nextInt(descriptor.weights.sum())

		// Do not create assignment again if the user has already been assigned this test.
		if (preferencesDataSource.getString(storageKey(descriptor), null) != null) {
			// getOrAssign reads the stored group and removes a key that matches no variation.
			return getOrAssign(descriptor)
		}

		// Here, we find what group `verySecretNumber` corresponds to: each value covers
		// a range as wide as its weight, and the first range containing the number wins.
		var total = 0
		// weights is indexed alongside values, so a shorter weights array throws.
		descriptor.values.forEachIndexed { index, value ->
			total += descriptor.weights[index]
			if (verySecretNumber < total) {
				saveGroup(descriptor, value)
				return value
			}
		}

		// Only reachable when weights outnumbers values, since the draw stays below the full sum.
		error("Group wasn't allocated for test ${descriptor.key}")
	}

	/**
	 * Fetch a group assigned to the current user. If none is
	 * assigned, a test is assigned now, unless its trigger mode
	 * is [TriggerMode.DELAYED].
	 *
	 * @return The group, or the default value if [descriptor] is
	 * [TriggerMode.DELAYED] and not assigned yet.
	 */
	fun <T : Any> getOrAssign(descriptor: AppTest<T>): T {
		// Cache hits skip preferences; defaults are never cached, so a later allocation is picked
		// up.
		assignedGroups[descriptor.key]?.let {
			@Suppress("UNCHECKED_CAST")
			return it as T
		}

		var assignedGroup: T? = null

		// Preferences hold the variation key; its index in variationKeys picks the value, and -1
		// gives null.
		val assignedGroupKey = preferencesDataSource.getString(keyPrefix + descriptor.key, null)
		if (assignedGroupKey != null) {
			assignedGroup = descriptor.values.getOrNull(
				descriptor.variationKeys.indexOf(assignedGroupKey)
			)
		}

		// Delete invalid assignment
		if (assignedGroup == null) {
			preferencesDataSource.remove(keyPrefix + descriptor.key)
		}

		val mode = descriptor.triggerMode

		// If there is no group, and the trigger mode is delayed, the
		// user must be shown the default value until they can be
		// allocated later.
		if (assignedGroup != null) {
			assignedGroups[descriptor.key] = assignedGroup
			return assignedGroup
		} else if (mode == TriggerMode.DELAYED) {
			return descriptor.defaultValue
		}

		// If the trigger mode is [IMMEDIATE], we must assign to
		// save the group.
		return assign(descriptor)
	}

	/**
	 * Store a group on a user property and in the preferences on the device
	 * for quick retrieval.
	 */
	fun <T : Any> saveGroup(descriptor: AppTest<T>, group: T) {
		val groupName = descriptor.toVariationKey(group)
		userTracking.setAttribute(descriptor.key, groupName)
		eventTracking.trackTestAssignment(descriptor.key, groupName)
		assignedGroups[descriptor.key] = group
		preferencesDataSource.putString(storageKey(descriptor), groupName)
	}
}
