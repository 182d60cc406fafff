package com.veltavik.billing.model

import org.threeten.bp.Period

/**
 * An order as returned by the billing provider.
 */
data class Order(
	val orderId: String,
	val sku: String,
	val token: String,
	val trialPeriod: Period,
	val isNewSubscription: Boolean
)
