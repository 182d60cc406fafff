/*
 * Builds a UniversalSubscription from a subscription map, using InstantMapper for the expiry and
 * the state mapper for the state string.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.UniversalSubscription
import com.veltavik.kit.extensions.getAsLongOrNull
import com.veltavik.kit.features.Converter
import org.threeten.bp.Instant

class UniversalSubscriptionMapper(
  private val instantMapper: InstantMapper,
  private val subscriptionStateMapper: UniversalSubscriptionStateMapper
) : Converter<Map<String, Any?>, UniversalSubscription?> {

  /**
   * A missing or unusable validUntil becomes Instant.EPOCH. Any exception raised while building
   * gives null instead of propagating.
   */
  override fun convert(input: Map<String, Any?>): UniversalSubscription? {
    return try {
      UniversalSubscription(
        validUntil = instantMapper.parse(input.getAsLongOrNull("validUntil")) ?: Instant.EPOCH,
        state = (input["subscriptionState"] as? String)?.let(subscriptionStateMapper::convert),
        token = input["androidPaymentToken"] as? String
      )
    } catch (_: Exception) {
      null
    }
  }
}
