/*
 * Immutable screen state; the defaults show a loading trial page with pricing text and no
 * secondary button.
 */
package com.veltavik.ui.billing.subscription

data class SubscriptionViewState(
    val buttonText: String = "",
    val pricingText: String = "",
    val loading: Boolean = true,
    val showDriverPage: Boolean = true,
    val showSecondaryButton: Boolean = false,
    val showPricingText: Boolean = true,
)
