/*
 * Holds whether the paywall is shown and its title; copyWith builds a new state from both values.
 */
package com.veltavik.ui.home.paywall

import com.veltavik.kit.text.Text
import com.veltavik.kit.text.Texts

data class PaywallState(
  val showPaywall: Boolean = false,
  val title: Text = Texts.fromLiteral(""),
) {
  fun copyWith(showPaywall: Boolean, title: Text): PaywallState {
    return PaywallState(showPaywall, title)
  }
}
