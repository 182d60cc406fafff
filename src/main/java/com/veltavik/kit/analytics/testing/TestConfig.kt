/*
 * Holds the switch that makes TestAllocator return each test's defaultValue without assigning a
 * group.
 */
package com.veltavik.kit.analytics.testing

public data class TestConfig(
	val useDefaultValues: Boolean,
)
