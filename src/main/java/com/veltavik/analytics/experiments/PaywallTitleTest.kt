/*
 * Defines a numeric experiment with a DELAYED trigger mode. Its values are string resource IDs for
 * a baseline and one variation of the paywall subscribe title.
 */
package com.veltavik.analytics.experiments

import com.veltavik.analytics.R
import com.veltavik.kit.analytics.testing.NumberAppTest
import com.veltavik.kit.analytics.testing.TriggerMode

object PaywallTitleTest : NumberAppTest<Int>(
  "Paywall title v1",
) {
  override val triggerMode = TriggerMode.DELAYED

  override val variationKeys: Array<String> = arrayOf("Baseline", "Variation 1")
  /**
   * Each entry is an R.string ID rather than text. It must be resolved through resources before it
   * can be shown.
   */
  override val values: Array<Int> = arrayOf(
    R.string.paywall_subscribe_title,
    R.string.paywall_subscribe_title_variation,
  )

  /**
   * Equals the baseline entry in values.
   */
  private val defaultTitleRes = R.string.paywall_subscribe_title

  override val defaultValue: Int
    get() = defaultTitleRes
}
