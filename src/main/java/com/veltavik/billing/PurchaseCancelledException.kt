/*
 * An Exception subtype whose constructor requires a non-null message.
 */
package com.veltavik.billing

class PurchaseCancelledException(msg: String) : Exception(msg)
