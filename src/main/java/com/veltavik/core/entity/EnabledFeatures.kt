/*
 * Carries a single required proof-of-delivery switch with no default.
 */
package com.veltavik.core.entity

data class EnabledFeatures(
  val proofOfDelivery: Boolean
)
