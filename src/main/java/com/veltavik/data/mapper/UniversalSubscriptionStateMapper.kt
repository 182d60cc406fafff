/*
 * Pairs the stored subscription state strings, such as grace_period and on_hold, with
 * UniversalSubscriptionState values in both directions through one immutable two-way map.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.UniversalSubscriptionState
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class UniversalSubscriptionStateMapper : BiMapAdapter<String, UniversalSubscriptionState>(
  ImmutableBiMap(
    "grace_period" to UniversalSubscriptionState.GRACE_PERIOD,
    "paid" to UniversalSubscriptionState.PAID,
    "on_hold" to UniversalSubscriptionState.ON_HOLD,
    "canceled" to UniversalSubscriptionState.CANCELED,
    "trial" to UniversalSubscriptionState.TRIAL
  )
)
