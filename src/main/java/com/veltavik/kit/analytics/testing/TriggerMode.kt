package com.veltavik.kit.analytics.testing

/**
 * Decides whether getOrAssign allocates on first read or waits for assignDelayed.
 */
public enum class TriggerMode {

	/**
	 * Allocate test when its group is first requested and return that group.
	 */
	IMMEDIATE,

	/**
	 * Allocate test only upon request through [TestAssigner.assignDelayed].
	 */
	DELAYED
}
