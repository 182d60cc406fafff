/*
 * Subscription status snapshot: validity, optional expiry and token, plan and hold flags, and
 * journey.
 */
package com.veltavik.core.entity

import org.threeten.bp.Instant

data class SubscriptionInfo(
    val isValid: Boolean,
    val validUntil: Instant?,
    val token: String?,
    val isFreePlan: Boolean,
    val onHold: Boolean,
    val gracePeriod: Boolean,
    val journey: SubscriptionJourney,
)
