package com.veltavik.core.entity

import org.threeten.bp.Instant

/**
 * Represents a team subscription.
 *
 * @property validUntil The instant until which the subscription is valid.
 * @property state The state of the subscription.
 */
data class TeamSubscription(
    val validUntil: Instant,
    val state: UniversalSubscriptionState?,
)
