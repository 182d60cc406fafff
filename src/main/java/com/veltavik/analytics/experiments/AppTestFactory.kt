/*
 * Supplies a TestConfig constructed with its single argument set to true.
 */
package com.veltavik.analytics.experiments

import com.veltavik.kit.analytics.testing.TestConfig

object AppTestFactory {
  fun createTestConfig(): TestConfig = TestConfig(true)
}
