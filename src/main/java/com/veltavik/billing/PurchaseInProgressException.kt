/*
 * An IllegalStateException subtype with no message, declared by launchPurchase through @Throws.
 */
package com.veltavik.billing

class PurchaseInProgressException : IllegalStateException()
