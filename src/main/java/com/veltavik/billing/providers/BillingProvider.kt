/*
 * Declares the suspending billing gateway: launching a purchase for a SKU, reading a product's
 * listing details, and reading the owned subscription, if any.
 */
package com.veltavik.billing.providers

import com.veltavik.billing.model.Order
import com.veltavik.billing.model.SubscriptionListing
import com.github.michaelbull.result.Result
import org.threeten.bp.Instant

/**
 * Provides a gateway access for some of the billing logic.
 */
interface BillingProvider {
	suspend fun launchPurchase(sku: String): Result<Order, Exception>
	suspend fun getListingDetails(sku: String): SubscriptionListing?
	suspend fun getOwnedSubscription(): Result<Transaction?, Throwable>

	/**
	 * Pairs a purchase instant with its SKU.
	 */
	data class Transaction(
		val purchaseTime: Instant,
		val sku: String
	)
}
