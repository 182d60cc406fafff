package com.veltavik.core.entity

/**
 * Fixed set of subscription states. Parcels store them by name, so renaming a constant makes
 * valueOf fail on older data.
 */
enum class UniversalSubscriptionState {
  PAID,
  GRACE_PERIOD,
  ON_HOLD,
  CANCELED,
  TRIAL
}
