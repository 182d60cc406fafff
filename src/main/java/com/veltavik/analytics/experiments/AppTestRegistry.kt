/*
 * Extends TestAssigner with registerTests. That method passes each of the app's three tests to the
 * inherited assignDelayed, matching their DELAYED trigger mode.
 */
package com.veltavik.analytics.experiments

import com.veltavik.kit.analytics.testing.TestAllocator
import com.veltavik.kit.analytics.testing.TestAssigner

class AppTestRegistry(testDataSource: TestAllocator) : TestAssigner(testDataSource) {
  fun registerTests() {
    assignDelayed(FreeInAppChatTest)
    assignDelayed(LongerTrialTest)
    assignDelayed(PaywallTitleTest)
  }
}
