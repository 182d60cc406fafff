/*
 * Lists the stages a subscription moves through, from not started to cancelled.
 */
package com.veltavik.core.entity

enum class SubscriptionJourney {
    NOT_STARTED,
    STARTED,
    ENDING_SOON,
    CANCELLED
}
