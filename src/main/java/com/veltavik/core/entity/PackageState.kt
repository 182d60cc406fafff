/*
 * Delivery outcomes for a package, with companion sets grouping them into five successes, five
 * failures, and those needing a signature or a photo. UNATTEMPTED is in none of the sets.
 */
package com.veltavik.core.entity

enum class PackageState {
	DELIVERED_TO_RECIPIENT,
	DELIVERED_TO_THIRD_PARTY,
	DELIVERED_TO_MAILBOX,
	DELIVERED_TO_SAFE_PLACE,
	DELIVERED_OTHER,
	FAILED_NOT_HOME,
	FAILED_CANT_FIND_ADDRESS,
	FAILED_NO_PARKING,
	FAILED_NO_TIME,
	FAILED_OTHER,
	UNATTEMPTED;

	companion object {
		val signature = setOf(DELIVERED_TO_RECIPIENT, DELIVERED_TO_THIRD_PARTY)
		val photo = setOf(DELIVERED_TO_SAFE_PLACE)
		val success = setOf(
			DELIVERED_TO_RECIPIENT,
			DELIVERED_TO_THIRD_PARTY,
			DELIVERED_TO_MAILBOX,
			DELIVERED_TO_SAFE_PLACE,
			DELIVERED_OTHER
		)
		val failed = setOf(
			FAILED_NOT_HOME,
			FAILED_CANT_FIND_ADDRESS,
			FAILED_NO_PARKING,
			FAILED_NO_TIME,
			FAILED_OTHER
		)
		/**
		 * Holds three states: the two signature states plus the safe-place photo state.
		 */
		val attachment = signature + photo
	}
}
