package com.veltavik.kit.analytics.testing

/**
 * Part of the A/B testing API. In code, we can use this class
 * to gain access to the assigned group for an [AppTest].
 */
public abstract class TestAssigner internal constructor(
	private val testDataSource: TestAllocator
) {
	/**
	 * Registers an [AppTest] that has trigger mode [TriggerMode.DELAYED].
	 */
	public fun <T : Any> assignDelayed(descriptor: AppTest<T>) {
		// Throws IllegalArgumentException for immediate tests, which getAssigned allocates itself.
		require(descriptor.triggerMode == TriggerMode.DELAYED) {
			"Test $descriptor does not need to be created."
		}
		// A group already stored is kept, so repeated calls don't reassign.
		testDataSource.assign(descriptor)
	}

	/**
	 * Returns the group assigned for an [AppTest].
	 */
	public fun <T : Any> getAssigned(descriptor: AppTest<T>): T {
		return testDataSource.getOrAssign(descriptor)
	}
}
