package com.veltavik.data.functions

/**
 * Logged if an error occurs while canceling subscription
 */
class CancelSubscriptionException(msg: String) : Exception(msg)
