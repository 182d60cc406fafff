/*
 * Maps each sign-in method to the label sent as the "Type" attribute on login events.
 */
package com.veltavik.kit.analytics.tracking.event

public enum class TrackedLoginType(private val key: String) {
	GOOGLE(key = "Google"),
	PHONE(key = "phone"),
	EMAIL(key = "Email"),
	APPLE(key = "Apple"),
	MAGIC_LINK(key = "Email link"),
	ANONYMOUS(key = "Anonymous");

	public fun toAttributes(): Map<String, String> {
		return mapOf("Type" to key)
	}
}
