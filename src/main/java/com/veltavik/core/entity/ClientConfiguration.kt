/*
 * Bundles a required enabled switch, optional version numbers, an integer list and feature flags.
 */
package com.veltavik.core.entity

data class ClientConfiguration(
  val isEnabled: Boolean,
  val minVersion: Int? = null,
  val suggestedVersion: Int? = null,
  val blacklistVersions: List<Int> = emptyList(),
  val features: FeatureFlags = FeatureFlags()
)
