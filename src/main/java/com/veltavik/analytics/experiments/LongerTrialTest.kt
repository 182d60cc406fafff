/*
 * Defines a string experiment with a DELAYED trigger mode. It lists two variation keys, 7 day and
 * 14 day, alongside two rollout values in the same order.
 */
package com.veltavik.analytics.experiments

import com.veltavik.kit.analytics.testing.StringAppTest
import com.veltavik.kit.analytics.testing.TriggerMode

object LongerTrialTest : StringAppTest(
  "Longer trial 2021 v1",
) {
  override val triggerMode = TriggerMode.DELAYED

  override val variationKeys: Array<String> = arrayOf("7 day", "14 day")
  override val values: Array<String> = arrayOf(
    "unlimited_20_10_rollout_2",
    "unlimited_20_10_rollout_3",
  )

  /**
   * Equals the first entry in values, so the default is that rollout value.
   */
  private val rolloutKey = "unlimited_20_10_rollout_2"

  override val defaultValue: String
    get() = rolloutKey
}
