/*
 * Builds a Team from a Firestore team document. The expiry and the enabled features come from the
 * nested subscriptionV2 map, and the settings come from the settings map. Missing maps are
 * replaced by empty ones, so absent data gives an empty name, an EPOCH validUntil and proof of
 * delivery turned off.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.EnabledFeatures
import com.veltavik.core.entity.TeamSubscription
import com.veltavik.core.entity.Team
import com.veltavik.kit.extensions.getAsLongOrNull
import com.veltavik.kit.features.Converter
import com.veltavik.kit.fire.getAsStringOrNull
import com.google.firebase.firestore.DocumentSnapshot
import org.threeten.bp.Instant

class UserProfileMapper(
  private val instantMapper: InstantMapper,
  private val subscriptionStateMapper: UniversalSubscriptionStateMapper,
  private val settingsMapper: SettingsValuesMapper
) : Converter<DocumentSnapshot, Team> {

  override fun convert(input: DocumentSnapshot): Team {
    @Suppress("UNCHECKED_CAST")
    val subscription = input.get("subscriptionV2") as? Map<String, Any?> ?: emptyMap()

    @Suppress("UNCHECKED_CAST")
    val featuresData = (subscription["enabledFeatures"] as? Map<String, Any?>?) ?: emptyMap()

    return Team(
      id = input.id,
      name = input.getAsStringOrNull("displayName") ?: "",
      subscription = TeamSubscription(
        validUntil = instantMapper.parse(subscription.getAsLongOrNull("validUntil"))
          ?: Instant.EPOCH,
        state = (input.get("subscriptionState") as? String)?.let(subscriptionStateMapper::convert)
      ),
      settings = settingsMapper.convert(input.get("settings") as? Map<String, Any> ?: emptyMap()),
      enabledFeatures = @Suppress("SimplifyBooleanWithConstants") EnabledFeatures(
        proofOfDelivery = featuresData["proof_of_delivery"] == true
      )
    )
  }
}
