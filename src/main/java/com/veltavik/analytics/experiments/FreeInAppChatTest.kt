/*
 * Defines the boolean chat experiment keyed free_in_app_chat_v1. It uses a DELAYED trigger mode
 * and a default value of false.
 */
package com.veltavik.analytics.experiments

import com.veltavik.kit.analytics.testing.BooleanAppTest
import com.veltavik.kit.analytics.testing.TriggerMode

object FreeInAppChatTest : BooleanAppTest(
  "free_in_app_chat_v1",
  1,
  3,
) {

  private val enabledByDefault = false

  override val triggerMode = TriggerMode.DELAYED

  override val defaultValue: Boolean
    get() = enabledByDefault
}
