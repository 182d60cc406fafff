package com.veltavik.billing.model

import java.util.Currency
import org.threeten.bp.Period

/**
 * Price and period details of a subscription product.
 */
data class SubscriptionListing(
	val priceFormatted: String,
	val trialPeriod: Period,
	val subscriptionPeriod: Period,
	val priceValue: Double,
	val currency: Currency
)
